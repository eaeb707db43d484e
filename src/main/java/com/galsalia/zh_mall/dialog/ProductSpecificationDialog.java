/*
 * Bottom sheet for choosing a product's specifications and quantity, asking the server for the
 * matching price. setGoodsDetails builds ProductParamsSelectAdapter from the goods' specification
 * list, and every selection or quantity change calls getGoodsPrice to refresh the price,
 * specification text and picture. The complete, add-to-cart and buy buttons call getGoodsPrice
 * with isBack true, so a successful reply also closes the sheet and passes the specification id,
 * quantity and goods type to ProductSpecificationDialogIf. goodsDetail and the adapter are shared
 * by all these paths and stay null until setGoodsDetails receives non-null details.
 */
package com.galsalia.zh_mall.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ProductParamsSelectAdapter;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;
import com.galsalia.zh_mall.net.RxObserver1;
import com.galsalia.zh_mall.util.BaseUtils;
import com.galsalia.zh_mall.widget.AddAndLessView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * Description: 商品规格选择 dialog
 */
public class ProductSpecificationDialog extends BottomSheetDialog {

    private RecyclerView recyclerView;
    private AddAndLessView addAndLessView;
    private TextView tvProductSpecification;
    private TextView tvProductPrice;
    private ImageView goodsPicture;
    private ProductParamsSelectAdapter productParamsSelectAdapter;
    private Context mContext;
    /**
     * Set through setType and read only by the buy button to pick the goods type it requests.
     */
    private Integer type;

    private ProductSpecificationDialogIf productSpecificationDialogIf;
    /**
     * Details in use, assigned by setGoodsDetails; getGoodsPrice returns early while this is null.
     */
    private GoodsDetailResponse goodsDetail;

    /**
     * Details passed to the constructor, which initView hands to setGoodsDetails.
     */
    GoodsDetailResponse goodsDetails;


    public ProductSpecificationDialog(Context context, GoodsDetailResponse goodsDetails) {
        super(context);
        this.goodsDetails = goodsDetails;
        initView(context);

    }

    private void initView(Context context) {
        mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_product_specification_choose, null);
        setContentView(root);
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        addAndLessView = (AddAndLessView) root.findViewById(R.id.goodsAmount);
        recyclerView = (RecyclerView) root.findViewById(R.id.rv_recycler_view);
        goodsPicture = (ImageView) root.findViewById(R.id.goodsPicture);
        tvProductPrice = (TextView) root.findViewById(R.id.tv_product_price);
        tvProductSpecification = (TextView) root.findViewById(R.id.tv_product_specification);

        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        root.findViewById(R.id.btnComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods type 0 tells getGoodsPrice to use the goods' own type, and isBack true
                // closes the sheet and reports the result.
                getGoodsPrice(true, 0);
            }
        });
        root.findViewById(R.id.generalAddShoppingCar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the price as goods type 4.
                getGoodsPrice(true, 4);

            }
        });
        root.findViewById(R.id.generalAddShoppingBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the stored type to the requested goods type: 1 gives 6, 3 gives 7, and any
                // other value gives 5.
                if (type == 1) {
                    getGoodsPrice(true, 6);

                } else if (type == 3) {
                    getGoodsPrice(true, 7);

                } else
                    getGoodsPrice(true, 5);
            }
        });
        // A quantity change only refreshes the displayed price, with isBack false so the sheet
        // stays open.
        addAndLessView.setOnNumberClickListener(new AddAndLessView.OnNumberClickListener() {
            @Override
            public void add(String number) {
                getGoodsPrice(false, 0);
            }

            @Override
            public void less(String number) {
                getGoodsPrice(false, 0);

            }
        });
        setGoodsDetails(goodsDetails);
    }

    /**
     * Returns without a request until the adapter exists, the goods have at least one
     * specification and every specification has a selection. goodsType 0 is replaced by the goods'
     * own type, and an activity id is sent only for type 2. A successful reply sets the total
     * price, the chosen specification text and, if there is one, the picture, and when isBack is
     * true it also dismisses the sheet and calls the callback.
     */
    public void getGoodsPrice(boolean isBack, int goodsType) {
        if (productParamsSelectAdapter == null)
            return;
        if (goodsDetail == null || goodsDetail.getSpList() == null || goodsDetail.getSpList().size() <= 0)
            return;
        // The quantity is read once here, so the total and the reported amount use the value from
        // the moment of the call.
        int goodsAmount = addAndLessView.getNumber();
        Log.i("goodsAmount", "activityId/" + goodsAmount);
        Integer activityId = null;
        // 0 means: use the goods' own type
        if (goodsType == 0) {
            goodsType = goodsDetail.getType();
        }

        if (goodsType == 2) {
            activityId = goodsDetail.getActivityId();
        }
        // only query the price once every specification has been selected
        if (goodsDetail.getSpList().size() != productParamsSelectAdapter.getSelectIds().size()) {
            return;
        }
        // Copied into a local variable that is not reassigned so that the anonymous observer can
        // capture it.
        int finalGoodsType = goodsType;
        Http.get().apiService(IGoodsApi.class)
                .getGoodsPrice(activityId, productParamsSelectAdapter.getSelectIds(), finalGoodsType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver1<HttpResult<GoodsPriceResponse>>() {

                    @Override
                    protected void error(String errorCode, String errorMessage) {
                        BaseUtils.showToast(errorMessage);
                    }

                    @Override
                    protected void success(HttpResult<GoodsPriceResponse> httpResult) {
                        try{
                            GoodsPriceResponse data = httpResult.getData();
                            if (data != null) {
                                // The unit price is multiplied by the quantity and rounded half-up
                                // to two decimals; for example, 19.99 with quantity 3 gives 59.97.
                                BigDecimal totalAmount = data.getPrice().multiply(BigDecimal.valueOf(goodsAmount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                tvProductPrice.setText(String.format("¥%s", totalAmount + ""));
                                tvProductSpecification.setText(String.format("已选：%s", data.getSpecification() + ""));
                                if (!TextUtils.isEmpty(data.getPicture())) {
                                    Glide.with(mContext).load(data.getPicture()).into(goodsPicture);
                                }
                            }
                            if (isBack) {
                                dismiss();
                                if (productSpecificationDialogIf != null) {
                                    productSpecificationDialogIf.ProductSpecificationDialogCompleteOnClick(data.getId(), goodsAmount, finalGoodsType);
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            dismiss();
                            BaseUtils.showToast("出错了！");
                        }
                    }
                });
    }

    public interface ProductSpecificationDialogIf {
        /**
         * 规格选择完成
         *
         * @param goodsId   所选规格的商品id
         * @param buyAmount 购买数量
         * @param goodType  商品类型
         */
        void ProductSpecificationDialogCompleteOnClick(long goodsId, int buyAmount, int goodType);
    }


    /**
     * Null details are ignored and the current state is kept. Each call builds a new adapter over
     * the specification list, loads the first picture if the list has one, and sets up a selection
     * listener that refreshes the price without closing the sheet.
     */
    public void setGoodsDetails(GoodsDetailResponse goodsDetail) {
        if (goodsDetail == null)
            return;
        this.goodsDetail = goodsDetail;
        if (goodsDetail.getPicList().size() > 0) {
            try {
                Glide.with(this.mContext).load(goodsDetail.getPicList().get(0).getPicture()).into(goodsPicture);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        productParamsSelectAdapter = new ProductParamsSelectAdapter(getContext(), goodsDetail.getSpList(), R.layout.item_product_params_select);
        recyclerView.setAdapter(productParamsSelectAdapter);
        productParamsSelectAdapter.setOnChangedListener(selectIds -> getGoodsPrice(false, 0));
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProductSpecificationDialogIf getProductSpecificationDialogIf() {
        return productSpecificationDialogIf;
    }

    public void setProductSpecificationDialogIf(ProductSpecificationDialogIf productSpecificationDialogIf) {
        this.productSpecificationDialogIf = productSpecificationDialogIf;
    }
}
