/*
 * Drives the bottom action bar of a product detail screen, which has customer-service, favourite,
 * add-to-cart and buy controls in a general bar and a "fight" bar. setGoodsDetails stores the
 * detail, picks the bar and enables or disables the general buttons from the product's type,
 * activity status code and put status. onViewClicked then reads that stored detail to route each
 * tap. Favouriting calls the user API directly and updates the icon on success, while cart and buy
 * taps go as integer codes to a GoodsDetailsBottomViewIf listener set by the host.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.net.RxObserver1;
import com.galsalia.zh_mall.util.BaseUtils;
import com.galsalia.zh_mall.util.hx.HXIMUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsBottomView extends LinearLayout {
    @BindView(R.id.fightCustomerService)
    LinearLayout fightCustomerService;
    @BindView(R.id.fightCollect)
    LinearLayout fightCollect;
    @BindView(R.id.fightAddShoppingCar)
    TextView fightAddShoppingCar;
    @BindView(R.id.ll_fight_buy)
    LinearLayout llFightBuy;
    @BindView(R.id.fightBottomRootView)
    LinearLayout fightBottomRootView;
    @BindView(R.id.generalCustomerService)
    LinearLayout generalCustomerService;
    @BindView(R.id.generalCollect)
    LinearLayout generalCollect;
    @BindView(R.id.generalAddShoppingCar)
    Button generalAddShoppingCar;
    @BindView(R.id.generalBottomRootView)
    LinearLayout generalBottomRootView;
    @BindView(R.id.fightCollectIcon)
    ImageView fightCollectIcon;
    @BindView(R.id.fightCollectText)
    TextView fightCollectText;
    @BindView(R.id.generalCollectIcon)
    ImageView generalCollectIcon;
    @BindView(R.id.generalCollectText)
    TextView generalCollectText;
    @BindView(R.id.ll_alone_buy)
    LinearLayout llAloneBuy;
    @BindView(R.id.btn_direct_buy)
    Button btnDirectBuy;
    @BindView(R.id.tv_alone_price)
    TextView tvAlonePrice;
    @BindView(R.id.tv_fight_price)
    TextView tvFightPrice;
    @BindView(R.id.ll_off_shelf)
    LinearLayout llOffShelf;
    private Context mContext;

    /**
     * The last non-null detail passed to setGoodsDetails, null until then; every click handler
     * does nothing while it is null, and the favourite handlers write its isCollent flag.
     */
    private GoodsDetailResponse goodsDetail;
    private GoodsDetailsBottomViewIf goodsDetailsBottomViewIf;
    /**
     * Only ever set to true, when a detail has a put status of 2; once set, favourite, cart and
     * buy taps are ignored for the life of this view, whatever later details carry.
     */
    private boolean isOffShelf = false;

    public GoodsDetailsBottomView(Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GoodsDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Every constructor needs this inflate-and-bind step; the bound fields stay null until it
     * completes.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_goods_details_bottom_view, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Order matters: the type switch sets the button states first, and the put-status check below
     * then overrides them, except that it leaves a type 2 activity that is not running disabled.
     */
    public void setGoodsDetails(GoodsDetailResponse details) {
        // A null argument changes neither the stored detail nor any button state; only the collect
        // icon is refreshed from the previous detail, if there is one.
        if (details != null) {
            goodsDetail = details;
            Log.i("GoodsDetailResponse", goodsDetail.getType() + "/" + goodsDetail.getActivityStatus() + "/" + goodsDetail.getActivityStatusCode());
            // Only types 2 and 3 change anything here; for any other type the switch leaves
            // buttons and bars as they are, and the put-status check below decides.
            switch (goodsDetail.getType()) {
                // Type 2 enables the general cart and direct-buy buttons only when the activity
                // status code is 2, and disables them with grey backgrounds for any other code.
                case 2:
                    if (goodsDetail.getActivityStatusCode() != 2) {
                        generalAddShoppingCar.setEnabled(false);
                        generalAddShoppingCar.setBackgroundResource(R.drawable.c1_popup_btn_card_2);
                        btnDirectBuy.setEnabled(false);
                        btnDirectBuy.setBackgroundResource(R.drawable.c1_popup_btn_buy_2);
                    } else {
                        generalAddShoppingCar.setEnabled(true);
                        generalAddShoppingCar.setBackgroundResource(R.drawable.c1_popup_btn_card);
                        btnDirectBuy.setEnabled(true);
                        btnDirectBuy.setBackgroundResource(R.drawable.c1_popup_btn_buy);
                    }
                    break;
                // Type 3 switches to the fight bar and shows both prices as a yuan sign followed
                // by the BigDecimal text, so a sale price of 99.00 shows as ¥99.00. Because the
                // general bar is hidden, changeCollect later updates the fight views for this
                // type.
                case 3:
                    tvAlonePrice.setText("¥" + details.getSalePrice());
                    tvFightPrice.setText("¥" + details.getActivityPrice());
                    fightBottomRootView.setVisibility(View.VISIBLE);
                    generalBottomRootView.setVisibility(View.GONE);
                    break;
            }

            // A putStatus of 2 shows the off-shelf strip and disables both general buttons. Any
            // other value enables them, unless a type 2 activity has not started.
            if (details.getPutStatus() == 2) {
                llOffShelf.setVisibility(View.VISIBLE);
                isOffShelf = true;
                generalAddShoppingCar.setEnabled(false);
                generalAddShoppingCar.setBackgroundResource(R.drawable.c1_popup_btn_card_2);
                btnDirectBuy.setEnabled(false);
                btnDirectBuy.setBackgroundResource(R.drawable.c1_popup_btn_buy_2);
            } else if (details.getType() != 2 || details.getActivityStatusCode() == 2) {
                generalAddShoppingCar.setEnabled(true);
                generalAddShoppingCar.setBackgroundResource(R.drawable.c1_popup_btn_card);
                btnDirectBuy.setEnabled(true);
                btnDirectBuy.setBackgroundResource(R.drawable.c1_popup_btn_buy);
            }

        }
        // Reads the stored goodsDetail, not the argument, so it reflects the last non-null detail
        // passed in; before any, there is nothing to show.
        if (goodsDetail != null)
            changeCollect(goodsDetail.getIsCollent() == 1);

    }

    /**
     * 收藏 true 收藏 false
     *
     * @param collected
     */
    private void changeCollect(boolean collected) {
        // Needs goodsDetail to be set, because its type chooses the views: type 3 updates the
        // fight icon and label, and any other type updates the general ones. The label is either
        // the collected text or the plain collect text.
        Drawable drawable = getResources().getDrawable(collected ? R.drawable.e_ic_score_s : R.drawable.nav_ic_collect);
        String collection = collected ? "已收藏" : "收藏";
        if (goodsDetail.getType() == 3) {
            fightCollectIcon.setImageDrawable(drawable);
            fightCollectText.setText(collection);
        } else {
            generalCollectIcon.setImageDrawable(drawable);
            generalCollectText.setText(collection);
        }
    }

    /**
     * Changes only the fight bar's price text, not goodsDetail, so customer-service taps still
     * send the stored activity price. The value is shown with BigDecimal's own text, so 12.5
     * becomes ¥12.5.
     */
    public void setSpecialPrice(BigDecimal price) {
        tvFightPrice.setText("¥" + price);
    }

    /**
     * Handles the nine listed controls, and drops every tap until setGoodsDetails has stored a
     * detail. Android sends no clicks to disabled views, so the states set in setGoodsDetails stop
     * the general cart and direct-buy buttons before this runs; the other controls depend only on
     * the isOffShelf checks.
     */
    @OnClick({R.id.fightCustomerService, R.id.fightCollect, R.id.fightAddShoppingCar, R.id.ll_fight_buy, R.id.generalCustomerService, R.id.generalCollect, R.id.generalAddShoppingCar, R.id.ll_alone_buy, R.id.btn_direct_buy})
    public void onViewClicked(View view) {
        if (null != goodsDetail) {
            switch (view.getId()) {
                case R.id.generalCustomerService:
                case R.id.fightCustomerService:
                    BigDecimal price;
                    // The activity price is used when it is above zero, otherwise the sale price:
                    // an activity price of 0 with a sale price of 59.90 sends 59.90.
                    if (goodsDetail.getActivityPrice().compareTo(BigDecimal.valueOf(0)) > 0) {
                        price = goodsDetail.getActivityPrice();
                    } else {
                        price = goodsDetail.getSalePrice();
                    }
                    String picture;
                    // Uses the product's first picture, or an empty string when the list is null
                    // or empty.
                    if (goodsDetail.getPicList() != null && goodsDetail.getPicList().size() > 0){
                        picture = goodsDetail.getPicList().get(0).getPicture();
                    } else {
                        picture = "";
                    }

                    // Passes the goods id, price, title and picture as strings to
                    // HXIMUtil.openView, together with fixed arguments.
                    HXIMUtil.openView(mContext,goodsDetail.getId()+"",1,price+"",goodsDetail.getTitle(),picture,"");
                    break;
                case R.id.fightCollect:
                case R.id.generalCollect:
                    // Toggles the favourite. An isCollent of 0 sends an add request and any other
                    // value sends a delete request, each with a one-element list that holds the
                    // goods id as a string.
                    if (!isOffShelf) {
                        if (goodsDetail.getIsCollent() == 0) {
                            List<String> goodsIdList = new ArrayList<>();
                            goodsIdList.add(goodsDetail.getId() + "");
                            // The request runs on the io scheduler and its result arrives on the
                            // main thread, so the callbacks can update views directly.
                            Http.get()
                                    .apiService(IUserApi.class)
                                    .addCollect(goodsIdList)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RxObserver1() {

                                        @Override
                                        protected void error(String code, String msg) {
                                            BaseUtils.showToast(msg);
                                        }

                                        @Override
                                        protected void success(HttpResult data) {
                                            // On success the icon and label change first and then
                                            // the local flag becomes 1, so the next tap sends a
                                            // delete. On error only a toast appears and the flag
                                            // stays as it was, so a retry sends the same request
                                            // again.
                                            changeCollect(true);
                                            goodsDetail.setIsCollent(1);
                                        }
                                    });

                        } else {
                            List<String> goodsIdList = new ArrayList<>();
                            goodsIdList.add(goodsDetail.getId() + "");
                            Log.i("HttpResult", "" + goodsIdList.toString());
                            Http.get()
                                    .apiService(IUserApi.class)
                                    .deleteCollect(goodsIdList)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RxObserver1() {

                                        @Override
                                        protected void error(String code, String msg) {
                                            BaseUtils.showToast(msg);
                                        }

                                        @Override
                                        protected void success(HttpResult data) {
                                            // Mirrors the add case: the flag goes back to 0, so
                                            // the next tap adds the favourite again.
                                            changeCollect(false);
                                            goodsDetail.setIsCollent(0);
                                        }
                                    });
                        }
                    }
                    break;
                case R.id.fightAddShoppingCar:
                case R.id.generalAddShoppingCar:
                    // Cart and buy taps are forwarded as codes: 4 for either cart control, 7 for
                    // the fight buy area, 6 for the alone buy area and 5 for direct buy. The
                    // listener must switch on these same values, and nothing happens when no
                    // listener is set.
                    if (!isOffShelf) {
                        if (goodsDetailsBottomViewIf != null) {
                            goodsDetailsBottomViewIf.GoodsDetailsBottomOnClick(4);
                        }
                    }
                    break;
                case R.id.ll_fight_buy:
                    if (!isOffShelf) {
                        if (goodsDetailsBottomViewIf != null) {
                            goodsDetailsBottomViewIf.GoodsDetailsBottomOnClick(7);
                        }
                    }
                    break;
                case R.id.ll_alone_buy:
                    if (!isOffShelf) {
                        if (goodsDetailsBottomViewIf != null) {
                            goodsDetailsBottomViewIf.GoodsDetailsBottomOnClick(6);
                        }
                    }
                    break;
                case R.id.btn_direct_buy:
                    if (!isOffShelf) {

                        if (goodsDetailsBottomViewIf != null) {
                            goodsDetailsBottomViewIf.GoodsDetailsBottomOnClick(5);
                        }
                    }
                    break;
            }
        }
    }

    public GoodsDetailsBottomViewIf getGoodsDetailsBottomViewIf() {
        return goodsDetailsBottomViewIf;
    }

    /**
     * The listener can be null or replaced at any time, because onViewClicked reads it again on
     * each tap.
     */
    public void setGoodsDetailsBottomViewIf(GoodsDetailsBottomViewIf goodsDetailsBottomViewIf) {
        this.goodsDetailsBottomViewIf = goodsDetailsBottomViewIf;

    }

    /**
     * Callback to the host for cart and buy taps; clickType carries one of the codes that
     * onViewClicked sends.
     */
    public interface GoodsDetailsBottomViewIf {
        void GoodsDetailsBottomOnClick(int clickType);
    }
}
