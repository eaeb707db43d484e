/*
 * Shows one order's details on screen. The launcher stores an OrderDetailInfo parcel under
 * "order_info", initView reads its order id and asks the presenter for the order, and
 * getOrderDetailsSuccess fills every view from the response. For status codes 3 to 5 it also
 * requests logistics, which getOrderLogisticsSuccess shows. Callbacks from the
 * OrderDetailsMenuView drive the pay countdown text, a reload when the countdown ends, and
 * numbered menu actions. Changes go back to the caller as result code 100 with the updated parcel,
 * so the caller can refresh or update its list.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.OrderDetailProductListAdapter;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderDetailsContract;
import com.galsalia.zh_mall.mvp.presenter.OOrderDetailsPresenter;
import com.galsalia.zh_mall.mvp.view.activity.after.AfterSaleTypeActivity;
import com.galsalia.zh_mall.util.Enums;
import com.galsalia.zh_mall.util.hx.HXIMUtil;
import com.galsalia.zh_mall.widget.OrderDetailsMenuView;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;

public class OOrderDetailsActivity
        extends BaseMvpActivity<OOrderDetailsPresenter>
        implements OOrderDetailsContract.View {

    /**
     * The fragment starts the activity, so the result with request code 100 goes back to that
     * fragment's onActivityResult. The context is used only to build the Intent. A null bean
     * launches nothing.
     */
    public static void toThisActivity(Activity context, Fragment fragment, OrderDetailInfo bean) {
        if (bean == null) return;
        Intent intent = new Intent(context, OOrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("order_info", bean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 100);
    }

    /**
     * Same launch as the fragment overload, but here the calling activity receives the result.
     */
    public static void toThisActivity(Activity context, OrderDetailInfo bean) {
        if (bean == null) return;
        Intent intent = new Intent(context, OOrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("order_info", bean);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 100);
    }

    /**
     * These package-private view fields are assigned by OOrderDetailsActivity_ViewBinding when
     * ButterKnife.bind runs. Its unbind sets them back to null.
     */
    Toolbar tlToolbar;
    TextView tvOrderStatus;
    ImageView ivExpress;
    TextView tvLogistics;
    ImageView ivMore;
    ImageView ivPosition;
    TextView tvUsername;
    TextView tvPhone;
    TextView tvAddress;
    RecyclerView rvRecyclerView;
    TextView tvOrderCountdown;
    RelativeLayout orderLogisticsInfo;
    TextView tvProductGoodsPrice;
    TextView tvProductFreight;
    TextView tvProductDiscount;
    TextView tvProductTotal;
    TextView tvOrderRemark;
    TextView tvOrderNumber;
    TextView tvOrderCreateTime;
    TextView tvOrderPayTime;
    TextView tvOrderSendTime;
    TextView tvOrderLogisticsTime;
    TextView tvOrderReceiveTime;
    OrderDetailsMenuView orderDetailsMenuView;
    TextView tvLogisticsTime;
    LinearLayout llDeliveryTime;
    LinearLayout llReceiptTime;
    LinearLayout llCompleteTime;
    LinearLayout llPayTime;

    private OrderDetailProductListAdapter orderDetailProductListAdapter;
    /**
     * Holds the latest server payload. It stays null until the first getOrderDetailsSuccess, and
     * menu actions 1, 3, 7 and 9 read it.
     */
    private OrderDetailResponse orderDetailResponse;
    /**
     * Holds the parcel from the launcher. Its order id keys every presenter request, and the same
     * object is changed and returned as the activity result.
     */
    private OrderDetailInfo orderDetailInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_oorder_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the view fields and attaches the logistics panel click handler through
        // the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    public OOrderDetailsPresenter createPresenter() {
        return new OOrderDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts with an empty list, and getOrderDetailsSuccess later passes it the
        // goods through setData.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailProductListAdapter = new OrderDetailProductListAdapter(this,
                new ArrayList<>(),
                R.layout.item_order_product_list);
        rvRecyclerView.setAdapter(orderDetailProductListAdapter);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderDetailInfo = bundle.getParcelable("order_info");
            // Only a positive order id starts a request; a missing parcel or an id of zero or less
            // closes the screen. When the intent has no extras at all, neither branch runs and the
            // screen stays open with nothing loaded.
            if (null != orderDetailInfo && orderDetailInfo.getOrderId() > 0) {
                mPresenter.getOrderDetail(orderDetailInfo.getOrderId());
            } else {
                finish();
            }
        }

        orderDetailsMenuView.setOrderMenuOnClickListener(new OrderDetailsMenuView.OrderMenuOnClickListener() {
            @Override
            public void OrderPayCountdownNext(String[] countdown) {
                // The format string uses countdown[1], [2] and [3] as hours, minutes and seconds;
                // index 0 is not shown. For example, {"0","01","23","45"} gives hours 01, minutes
                // 23, seconds 45.
                tvOrderCountdown.setVisibility(View.VISIBLE);
                tvOrderCountdown.setText(String.format("剩%s小时%s分%s秒自动关闭",
                        countdown[1],
                        countdown[2],
                        countdown[3]));
            }

            @Override
            public void OrderPayCountdownComplete() {
                // The order is reloaded when the countdown ends, so the status and menu show what
                // the server now reports.
                mPresenter.getOrderDetail(orderDetailInfo.getOrderId());
            }

            @Override
            public void OrderMenuAction(int actionType, boolean toastType) {
                switch (actionType) {
                    case 1:

                        // Uses the first goods item's picture, or an empty string when the goods
                        // list is null or empty.
                        String picture = orderDetailResponse.getGoods() != null && orderDetailResponse.getGoods().size() > 0 ?
                                orderDetailResponse.getGoods().get(0).getPicture() : "";

                        HXIMUtil.openView(OOrderDetailsActivity.this,
                                orderDetailResponse.getId() + "", 2,
                                orderDetailResponse.getOrderMoney(),
                                orderDetailResponse.getOrderNo(),
                                picture, "");
                        break;
                    case 2:
                        if (toastType) {
                            toast("取消成功！");
                            // Result action 1 tells the caller the order was cancelled; goBack
                            // also closes this screen.
                            goBack(true, 1);
                        } else {
                            toast("取消失败，稍后再试！");
                        }
                        break;
                    case 3:
                        // Builds the payment request from the loaded order. This screen then
                        // closes, so leaving the payment screen does not return here.
                        CreateOrderResponse createOrderResponse = new CreateOrderResponse(
                                orderDetailResponse.getOrderNo(),
                                orderDetailResponse.getOrderMoney(),
                                orderDetailResponse.getId(),
                                orderDetailResponse.getTimeout()
                        );
                        OPayActivity.toThisActivity(OOrderDetailsActivity.this, createOrderResponse);
                        finish();
                        break;
                    case 4:
                        if (toastType) {
                            toast("提醒成功！");
                        } else {
                            toast("提醒失败，稍后再试！");
                        }
                        break;
                    case 5:
                        LookLogisticsInfoActivity.toThisActivity(OOrderDetailsActivity.this, orderDetailInfo.getOrderId());
                        break;
                    case 6:
                        if (toastType) {
                            toast("已确定！");
                            // The details show the new state, and the list reloads on return.
                            mPresenter.getOrderDetail(orderDetailInfo.getOrderId());
                            orderDetailInfo.setRefresh(true);
                            orderDetailInfo.setAction(1);
                            // Unlike actions 2 and 8, the screen stays open. The result is set
                            // now, so whenever the user leaves, the caller receives refresh true
                            // with action 1.
                            setResult(100, new Intent().putExtra("order_info", orderDetailInfo));
                        } else {
                            toast("确定失败，稍后再试！");
                        }
                        break;
                    case 7:
                        // Status code 2 allows a refund-only after-sale request; any other status
                        // offers all after-sale types.
                        AfterSaleTypeActivity.toThisActivity(OOrderDetailsActivity.this,
                                orderDetailResponse.getStatusCode() == 2 ?
                                        Enums.AfterSaleType.ONLY_REFUND : Enums.AfterSaleType.ALL,
                                orderDetailInfo.getOrderId() + "");
                        break;
                    case 8:
                        if (toastType) {
                            toast("删除成功！");
                            // Delete reports action 2, which separates it from cancel and confirm,
                            // which both report action 1.
                            goBack(true, 2);
                        } else {
                            toast("删除失败，稍后再试！");
                        }
                        break;
                    case 9:
                        Log.i("ORDER_MENU_ACTION", orderDetailResponse.getOrderNo());
                        OOrderCommentActivity.toThisActivity(OOrderDetailsActivity.this,
                                orderDetailResponse.getOrderNo());
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public void failure(String msg) {
        // On failure the loading indicator is hidden and the message is shown; the screen stays
        // open.
        dismissLoading();
        toast(msg);
    }

    /**
     * Writes the refresh flag and action into the shared orderDetailInfo, returns it under
     * "order_info" with result code 100, and finishes. It is called only from menu actions 2 and
     * 8.
     */
    private void goBack(boolean isRefresh, int action) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        orderDetailInfo.setRefresh(isRefresh);
        orderDetailInfo.setAction(action);
        bundle.putParcelable("order_info", orderDetailInfo);
        intent.putExtras(bundle);
        setResult(100, intent);
        finish();
    }


    @Override
    public void getOrderDetailsSuccess(OrderDetailResponse response) {
        orderDetailResponse = response;
        tvOrderStatus.setText(response.getStatusDesc());
        orderDetailsMenuView.setGoodsDetails(response);

        tvUsername.setText(response.getAddress().getName());
        tvPhone.setText(response.getAddress().getPhone());
        // The address line and its detail are joined with no separator between them.
        tvAddress.setText(response.getAddress().getAddr() + response.getAddress().getAddrDetail());

        orderDetailProductListAdapter.setData(response.getGoods());
        tvProductGoodsPrice.setText("¥" + response.getGoodsMoney());
        tvProductFreight.setText("¥" + response.getPostage());
        tvProductDiscount.setText("-¥" + response.getDiscountMoney());
        tvProductTotal.setText("¥" + response.getOrderMoney());
        tvOrderNumber.setText(response.getOrderNo());
        tvOrderRemark.setText(response.getBuyerRemark());
        tvOrderCreateTime.setText(response.getCreateTime());

        // A time row becomes visible only when its timestamp is non-empty. Nothing here hides a
        // row again, so a reload can reveal rows but never removes them.
        if (!TextUtils.isEmpty(response.getPayTime())) {
            llPayTime.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(response.getPayTime());
        }
        if (!TextUtils.isEmpty(response.getSendTime())) {
            llDeliveryTime.setVisibility(View.VISIBLE);
            tvOrderSendTime.setText(response.getSendTime());
        }
        if (!TextUtils.isEmpty(response.getLogisticsTime())) {
            llReceiptTime.setVisibility(View.VISIBLE);
            tvOrderLogisticsTime.setText(response.getLogisticsTime());
        }
        if (!TextUtils.isEmpty(response.getReceiveTime())) {
            llCompleteTime.setVisibility(View.VISIBLE);
            tvOrderReceiveTime.setText(response.getReceiveTime());
        }
        // Status codes 3, 4 and 5 each request logistics and show the logistics panel; any other
        // code leaves the panel as the layout set it.
        switch (response.getStatusCode()) {
            case 3:
                mPresenter.getOrderDetailLogistics(orderDetailInfo.getOrderId());
                orderLogisticsInfo.setVisibility(View.VISIBLE);
                break;
            case 4:
                mPresenter.getOrderDetailLogistics(orderDetailInfo.getOrderId());
                orderLogisticsInfo.setVisibility(View.VISIBLE);
                break;
            case 5:
                mPresenter.getOrderDetailLogistics(orderDetailInfo.getOrderId());
                orderLogisticsInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getOrderLogisticsSuccess(LogisticsProgressResult result) {
        // Only the first logistics entry is shown. Null or empty data shows placeholder text and a
        // blank time.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            tvLogistics.setText(result.getData().get(0).getContext());
            tvLogisticsTime.setText(result.getData().get(0).getTime());
        } else {
            tvLogistics.setText("暂无第三方物流信息！");
            tvLogisticsTime.setText("");
        }
    }


    /**
     * Called by the binder's debounced click handler on the logistics panel. It opens the full
     * logistics screen for this order.
     */
    public void onViewClicked() {
        LookLogisticsInfoActivity.toThisActivity(this, orderDetailInfo.getOrderId());
    }
}
