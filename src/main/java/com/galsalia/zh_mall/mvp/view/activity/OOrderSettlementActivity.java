/*
 * Shows the checkout screen for an order prepared elsewhere. The caller serializes a
 * FillOrderResponse to JSON and passes it, with an order type, through toOOrderSettlementActivity.
 * initView parses the JSON back, and initData fills the goods list, prices, address card and
 * usable coupons. Picking a coupon stores couponId and shows reduced totals, while returning from
 * the address screen replaces the address and redraws through initData. Submitting sends the
 * address id, coupon id, remark and temp order number to the presenter; createOrderSuccess opens
 * the payment screen and closes this one.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.OrderProductListAdapter;
import com.galsalia.zh_mall.dialog.OrderCouponDialog;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderSettlementContract;
import com.galsalia.zh_mall.mvp.presenter.OOrderSettlementPresenter;

import java.util.ArrayList;
import java.util.List;

public class OOrderSettlementActivity extends BaseMvpActivity<OOrderSettlementPresenter> implements OOrderSettlementContract.View {
    /**
     * Names the activity inside the anonymous listener classes, where this would mean the
     * listener.
     */
    private OOrderSettlementActivity self = this;
    /**
     * View fields are package-private so OOrderSettlementActivity_ViewBinding can assign them.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    Button btnSubmitOrder;
    TextView goodsPrice; //商品金额
    TextView postage;    //邮费
    TextView discountPrice; //商品优惠
    TextView totalPrice;    //商品总金额
    CardView addAddressView;  //未选择地址时显示
    CardView selectAddressView;  //选择地址后显示
    TextView tvUsername;
    ImageView ivMore;
    TextView tvPhone;
    TextView tvAddress;
    TextView subtotalPrice; //总计
    TextView tvCouponAmount;
    EditText etRemark;
    MultiStatusView msvStatusView;

    /**
     * Stays null when the "fill_order" extra is missing or not valid JSON; initData then leaves
     * every view unfilled.
     */
    private FillOrderResponse fillOrderResponse; //结算页面数据
    private OrderProductListAdapter orderProductListAdapter;
    private Integer orderType = 0;
    /**
     * null means no coupon; it is passed to createOrder as is.
     */
    private Integer couponId; //优惠券Id

    /**
     * Coupons the current total reaches, plus a trailing "不使用优惠" entry with id -1; null until
     * initData finds discounts.
     */
    private List<FillOrderResponse.DiscountsItem> newDiscountsItems; //优惠券数据

    @Override
    public OOrderSettlementPresenter createPresenter() {
        return new OOrderSettlementPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_oorder_settlement;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts with an empty list so the RecyclerView has an adapter at once; initData supplies
        // the goods through setData.
        orderProductListAdapter = new OrderProductListAdapter(self, new ArrayList<>(), R.layout.item_order_product_list);
        rvRecyclerView.setAdapter(orderProductListAdapter);
        Intent intent = getIntent();
        String fillOrderJson = intent.getStringExtra("fill_order");
        orderType = intent.getIntExtra("order_type", 0);
        try {
            // Gson gives null for a null string, and a JsonSyntaxException is caught here, so both
            // cases leave fillOrderResponse null.
            fillOrderResponse = new Gson().fromJson(fillOrderJson, FillOrderResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (fillOrderResponse != null) {
            orderProductListAdapter.setData(fillOrderResponse.getGoods());
            goodsPrice.setText("¥" + fillOrderResponse.getGoodsPrice());
            postage.setText("¥" + fillOrderResponse.getPostage());
            totalPrice.setText("¥" + fillOrderResponse.getTotalPrice());
            // Both total views start at the undiscounted total; only a chosen coupon lowers them.
            subtotalPrice.setText("¥" + fillOrderResponse.getTotalPrice());
            discountPrice.setText("¥" + fillOrderResponse.getDiscountPrice());

            // Exactly one of the two address cards is visible: the filled card when an address
            // exists, otherwise the add card.
            if (fillOrderResponse.getAddress() != null) {
                addAddressView.setVisibility(View.GONE);
                selectAddressView.setVisibility(View.VISIBLE);
                tvUsername.setText(fillOrderResponse.getAddress().getName());
                tvPhone.setText(fillOrderResponse.getAddress().getPhone());
                tvAddress.setText(fillOrderResponse.getAddress().getAddress() + fillOrderResponse.getAddress().getDetailAddress());
            } else {
                addAddressView.setVisibility(View.VISIBLE);
                selectAddressView.setVisibility(View.GONE);
            }

            // Keeps a coupon when the total compares equal to or above its limit amount; e.g. with
            // a total of 100, a coupon limited at 99 is kept and one at 120 is dropped.
            if(fillOrderResponse.getDiscounts()!= null && fillOrderResponse.getDiscounts().size()>0){
                newDiscountsItems = new ArrayList<>();
                for(FillOrderResponse.DiscountsItem discountsItem : fillOrderResponse.getDiscounts()){
                    if(fillOrderResponse.getTotalPrice().compareTo(discountsItem.getLimitAmount())>-1){
                        newDiscountsItems.add(discountsItem);
                    }
                }
                // The "no coupon" entry is added only when a real coupon qualifies, and the count
                // excludes it: 3 qualifying coupons make a list of 4 and the label shows 3.
                if(newDiscountsItems.size()>0){
                    FillOrderResponse.DiscountsItem discountsItem = new FillOrderResponse.DiscountsItem();
                    discountsItem.setId(-1);
                    discountsItem.setTitle("不使用优惠");
                    newDiscountsItems.add(discountsItem);
                    tvCouponAmount.setText(String.format("有%s优惠券可用",newDiscountsItems.size()-1));
                }
            }
        }
    }

    public void showCouponDialog() {
        // Opens nothing when no coupon qualified, since the list is then empty or null.
        if (newDiscountsItems != null && newDiscountsItems.size()>0) {
            OrderCouponDialog orderCouponDialog = new OrderCouponDialog(self);
            orderCouponDialog.setCouponList(newDiscountsItems);
            orderCouponDialog.setOrderCouponDialogIf(new OrderCouponDialog.OrderCouponDialogIf() {
                @Override
                public void selectCouponId(FillOrderResponse.DiscountsItem discountsItem) {
                    if (discountsItem != null) {
                        // Real coupons have ids above 0; e.g. total 100 with a coupon of limit 99
                        // and discount 10 shows "¥90" in both totals and "省10元：99-10优惠券".
                        if (discountsItem.getId() > 0) {
                            couponId = discountsItem.getId();
                            discountPrice.setText("-¥" + discountsItem.getDiscountAmount());
                            totalPrice.setText("¥" + fillOrderResponse.getTotalPrice().subtract(discountsItem.getDiscountAmount()));
                            subtotalPrice.setText("¥" + fillOrderResponse.getTotalPrice().subtract(discountsItem.getDiscountAmount()));
                            tvCouponAmount.setText(String.format("省%s元：%s-%s优惠券", discountsItem.getDiscountAmount(), discountsItem.getLimitAmount(), discountsItem.getDiscountAmount()));
                        }else{
                            // The -1 entry shows its own title, and any other non-positive id
                            // restores the count label; both clear couponId and restore the
                            // undiscounted prices.
                            couponId = null;
                            if(discountsItem.getId() == -1){ //不使用优惠券
                                tvCouponAmount.setText(discountsItem.getTitle());
                            }else{
                                tvCouponAmount.setText(String.format("有%s优惠券可用", newDiscountsItems.size()-1));
                            }
                            totalPrice.setText("¥" + fillOrderResponse.getTotalPrice());
                            subtotalPrice.setText("¥" + fillOrderResponse.getTotalPrice());
                            discountPrice.setText("¥" + fillOrderResponse.getDiscountPrice());
                        }
                    }
                }

            });
            if (orderCouponDialog.isShowing()) {
                orderCouponDialog.dismiss();
            } else {
                orderCouponDialog.show();
            }
        }
    }

    public void gotoPayView(){
        // No request is sent without an address; the loading shown otherwise is closed in
        // createOrderSuccess or failure.
        if(fillOrderResponse.getAddress() == null){
            toast("你还没有选择收货地址哦！");
        }else{
            showLoading();
            mPresenter.createOrder(fillOrderResponse.getAddress().getId(),couponId,etRemark.getText().toString(),fillOrderResponse.getTempOrderNo());
        }
    }

    /**
     * The extra keys must match the "fill_order" and "order_type" keys read in initView.
     */
    public static void toOOrderSettlementActivity(Activity activity, FillOrderResponse fillOrderResponse, int orderType) {
        Intent intent = new Intent();
        intent.setClass(activity, OOrderSettlementActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("fill_order", new Gson().toJson(fillOrderResponse));
        activity.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addAddressView:
                // Both cards open the same address screen in CHOOSE mode.
                AShippingAddressActivity.toThisActivity(this, AShippingAddressActivity.CHOOSE);
                break;
            case R.id.selectAddressView:
                AShippingAddressActivity.toThisActivity(this, AShippingAddressActivity.CHOOSE);
                break;
        }
    }
    //创建订单成功
    @Override
    public void createOrderSuccess(CreateOrderResponse createOrderResponse) {
        dismissLoading();
        // finish() removes checkout from the back stack, so Back on the payment screen does not
        // return here.
        if(createOrderResponse != null){
            OPayActivity.toThisActivity(self,createOrderResponse);
            finish();
        }else{
            toast("支付失败，稍后重试！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; the extras carry the chosen address under
        // "select_address" and the address count under "address_size".
        if (resultCode == 100) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                UserAddressResponse userAddressResponse = extras.getParcelable("select_address");
                int addressSize = extras.getInt("address_size", 0);
                // With no address chosen, the current one is cleared only when the count is 0; if
                // addresses remain, it is kept.
                if (userAddressResponse != null) {
                    fillOrderResponse.setAddress(userAddressResponse);
                } else {
                    if (addressSize == 0) {
                        fillOrderResponse.setAddress(null);
                    }
                }
                // initData redraws the address card, rebuilds the coupon list and resets the price
                // views to the unreduced values, so the coupon is dropped with them.
                couponId = null;
                initData();
            }
        }
    }
}
