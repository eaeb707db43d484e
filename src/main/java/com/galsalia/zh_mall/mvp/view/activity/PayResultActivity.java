/*
 * Shows the outcome of a payment from a PayInfo passed in the launching intent, and decides where
 * the user goes next. toThisActivity packs the PayInfo under PAY_INFO, and initView reads it back
 * and chooses which of the failed layout, the success layout and the view-order button are
 * visible. The toolbar back, system back and view-order paths share one exit rule: for a
 * successful payment, orderType 1 broadcasts USER_INFO_CHANGE and closes the recharge screen, and
 * orderType 2 closes the pay screen. After that, this screen finishes.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseActivity {
    /**
     * Bundle key shared by toThisActivity and initView.
     */
    private static final String PAY_INFO = "pay_info";

    @BindView(R.id.ll_pay_failed)
    LinearLayout llPayFailedLayout;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccessLayout;
    @BindView(R.id.btn_view_order)
    Button btnViewOrder;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    /**
     * Read once in initView, then consulted by every exit path.
     */
    private PayInfo payInfo;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            payInfo = bundle.getParcelable(PAY_INFO);
        }
        if (payInfo != null) {
            // Result 0 shows only the failed layout. For example, payResult 1 with orderId 42 and
            // teamId 0 shows the success layout with its button. With teamId 7 it instead opens
            // the team success screen and closes this one.
            if (payInfo.getPayResult() == 0) {
                llPayFailedLayout.setVisibility(View.VISIBLE);
                llPaySuccessLayout.setVisibility(View.GONE);
                btnViewOrder.setVisibility(View.GONE);
            } else if (payInfo.getPayResult() == 1 && payInfo.getOrderId() > 0) {
                llPayFailedLayout.setVisibility(View.GONE);
                llPaySuccessLayout.setVisibility(View.VISIBLE);
                btnViewOrder.setVisibility(View.VISIBLE);
                if (payInfo.getTeamId() > 0) {
                    PPaySuccessFightActivity.toThisActivity(this, payInfo.getTeamId());
                    finish();
                }
            } else {
                // A paid recharge has no order to view.
                if (payInfo.getOrderId() <= 0) {
                    // Reached when the result is not 0 and either the result is not 1 or orderId
                    // is 0 or less. If orderId is positive here, the visibilities stay as
                    // inflated.
                    btnViewOrder.setVisibility(View.GONE);
                    llPayFailedLayout.setVisibility(View.GONE);
                    llPaySuccessLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> {
            if (payInfo.getPayResult() == 1) {
                switch (payInfo.getOrderType()) {
                    case 1: {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
                        AppManager.get().finish(ARechargeActivity.class);
                        break;
                    }
                    case 2: {
                        AppManager.get().finish(OPayActivity.class);
                        break;
                    }
                }
            }
            finish();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_result;
    }

    /**
     * 重新支付
     */
    public void onRetryPay() {
        // Retry just closes this screen, returning to whatever launched it.
        finish();
    }

    /**
     * 去订单页面
     */
    public void onGotoOrderView() {
        // Same exit rule as the back handlers, except that orderType 2 first opens that order's
        // details by its id.
        if (payInfo.getPayResult() == 1) {
            switch (payInfo.getOrderType()) {
                case 1: {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
                    AppManager.get().finish(ARechargeActivity.class);
                    break;
                }
                case 2: {
                    OOrderDetailsActivity.toThisActivity(this, new OrderDetailInfo("", payInfo.getOrderId(), -1));
                    AppManager.get().finish(OPayActivity.class);
                    break;
                }
            }
        }
        finish();
    }

    /**
     * 去首页
     */
    public void onGotoHomeView() {
        Intent intent = new Intent(this, MMainActivity.class);
        // CLEAR_TOP removes the activities above an existing MMainActivity in the task instead of
        // stacking a new home screen. This method does not call finish itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public static void toThisActivity(Activity activity, PayInfo payInfo) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAY_INFO, payInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar's left-click handler, so the system back key and the toolbar arrow
        // leave the screen the same way.
        if (payInfo.getPayResult() == 1) {
            switch (payInfo.getOrderType()) {
                case 1: {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
                    AppManager.get().finish(ARechargeActivity.class);
                    break;
                }
                case 2: {
                    AppManager.get().finish(OPayActivity.class);
                    break;
                }
            }
        }
        finish();
    }
}
