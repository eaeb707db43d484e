/*
 * Shows one after-sale request. initView reads the after_order_id extra and asks
 * OAfterSaleDetailsPresenter for the details. getAfterDetailsSuccess then fills the text, picks
 * the refund-success or tips section and shows the buttons that fit the status. Clicks reach
 * onViewClicked through OAfterSaleDetailsActivity_ViewBinding: agree and cancel go to the
 * presenter, whose success callbacks reload the details, and the other actions open further
 * screens. The countdown to the timeout is stopped in onPause and onDestroy, and the reload in
 * onResume or at its end starts it again.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.CountDownUtil1;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.mvp.contract.OAfterSaleDetailsContract;
import com.galsalia.zh_mall.mvp.presenter.OAfterSaleDetailsPresenter;
import com.galsalia.zh_mall.mvp.view.activity.after.ApplyForAfterSaleActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.ShipActivity;
import com.galsalia.zh_mall.util.Enums;
import com.galsalia.zh_mall.util.hx.HXIMUtil;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

/**
 * 描述：售后详情
 */

public class OAfterSaleDetailsActivity extends BaseMvpActivity<OAfterSaleDetailsPresenter> implements OAfterSaleDetailsContract.View, CountDownUtil1.OnCountDownCallBack {

    private OAfterSaleDetailsActivity self = this;

    /**
     * The view fields are package-private because OAfterSaleDetailsActivity_ViewBinding assigns
     * them directly; they are null until bind runs and again after unbind.
     */
    MultiStatusView msvStatusView;
    Toolbar tlToolbar;
    TextView tvAfterSaleStatus;
    TextView tvAfterSaleCloseTime;
    TextView tvCallCustomerService;
    TextView tvApplicationCanceled;
    TextView tvModifyApplication;
    TextView tvAgreeCancel;
    TextView tvRefundReason;
    TextView tvRefundPrice;
    TextView tvRefundTotalNumber;
    TextView tvRefundApplyForTime;
    TextView tvRefundOrderNumber;
    TextView tvAfterContent;//售后内容文字提示
    TextView tvNegotiateHistory;
    TextView tvLogistics;
    TextView tvRefundAmount;
    RelativeLayout rlRefundAmountLayout;
    TextView tvRefundWhereToReturn;
    TextView tvRefundGotoAmount;
    RelativeLayout rlRefundGotoLayout;
    LinearLayout llRefundSuccessLayout;
    LinearLayout llAfterContentPrompt;
    AfterSaleGoodsListView afterSaleGoodsListView;

    /**
     * Read from the extra in initView; it stays 0 when the extra is missing, and then no request
     * is made.
     */
    private long afterOrderId;
    /**
     * Last result passed to getAfterDetailsSuccess, null before the first one; the click handlers
     * read its type, id, price and goods.
     */
    private AfterSaleDetailsResult afterSaleDetailsResult;
    private CountDownUtil1 countTimer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_oafter_sale_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the binding for this activity, which fills the view fields from the content view
        // and routes the six clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public OAfterSaleDetailsPresenter createPresenter() {
        return new OAfterSaleDetailsPresenter();
    }

    /**
     * Presenter failure path: loading is closed and the message shown, while the views keep the
     * last loaded state.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong yields 0 for a missing key, so a screen opened without toThisActivity's
            // extra requests nothing; an id of 42 is sent as the string "42".
            afterOrderId = bundle.getLong("after_order_id");
            //请求数据
            if (afterOrderId > 0) {
                mPresenter.getAfterDetails(afterOrderId + "");
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    /**
     * Runs on open, after each agree or cancel, on resume and when the countdown ends, so state
     * left by the previous result has to be overwritten here.
     */
    @Override
    public void getAfterDetailsSuccess(AfterSaleDetailsResult afterSaleDetailsResult) {
        this.afterSaleDetailsResult = afterSaleDetailsResult;
        // A null result shows the empty state and returns early, leaving any running countdown and
        // the earlier texts as they were.
        if (afterSaleDetailsResult == null) {
            msvStatusView.showEmpty();
            return;
        } else {
            afterSaleGoodsListView.setId(afterSaleDetailsResult.getId());
            msvStatusView.showContent();
        }
        // The timeout is compared with System.currentTimeMillis, so it is epoch milliseconds. The
        // countdown starts only while that moment is still ahead, and replaces the previous one.
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        // Cleared so that a record whose timeout has passed shows no countdown text.
        tvAfterSaleCloseTime.setText("");
        if (afterSaleDetailsResult.getTimeout() > System.currentTimeMillis()) {
            countTimer = new CountDownUtil1();
            countTimer.start(afterSaleDetailsResult.getTimeout(), this);
        }

        // Only RefundSuccess shows the refund section, with the pay way in "退回%s" and the amount
        // after ￥ in both fields, so an amount printing as 12.50 shows ￥12.50; every other status
        // shows the tips text.
        if (afterSaleDetailsResult.getStatus().equals("RefundSuccess")) {
            llRefundSuccessLayout.setVisibility(View.VISIBLE);
            llAfterContentPrompt.setVisibility(View.GONE);
            tvRefundWhereToReturn.setText(String.format("退回%s", afterSaleDetailsResult.getPayWayDesc()));
            tvRefundAmount.setText(String.format("￥%s", afterSaleDetailsResult.getAfterPrice().toString()));
            tvRefundGotoAmount.setText(String.format("￥%s", afterSaleDetailsResult.getAfterPrice().toString()));
        } else {
            llAfterContentPrompt.setVisibility(View.VISIBLE);
            llRefundSuccessLayout.setVisibility(View.GONE);
            tvAfterContent.setText(afterSaleDetailsResult.getTips());
        }
        tvAfterSaleStatus.setText(String.format("%s  %s", afterSaleDetailsResult.getTypeDesc(), afterSaleDetailsResult.getStatusDesc()));
        tvRefundReason.setText(afterSaleDetailsResult.getReason());
        tvRefundPrice.setText(String.format("￥%s", afterSaleDetailsResult.getAfterPrice().toString()));
        // Shows the number of goods entries, not a sum of quantities; three entries give "3".
        tvRefundTotalNumber.setText(String.format("%s", afterSaleDetailsResult.getGoods().size()));
        tvRefundOrderNumber.setText(afterSaleDetailsResult.getOrderNo());
        tvRefundApplyForTime.setText(afterSaleDetailsResult.getApplyTime());

        // Statuses are matched as exact strings. The actions of an earlier status are hidden
        // first; a status not listed here shows only the layout's defaults.
        tvApplicationCanceled.setVisibility(View.GONE);
        tvModifyApplication.setVisibility(View.GONE);
        tvAgreeCancel.setVisibility(View.GONE);
        tvLogistics.setVisibility(View.GONE);
        // tvCallCustomerService is only ever set visible in this method, so for statuses outside
        // these checks it keeps the visibility it already had.
        if (afterSaleDetailsResult.getStatus().equals("RefundClose") || afterSaleDetailsResult.getStatus().equals("RefundSuccess")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
        }
        if (afterSaleDetailsResult.getStatus().equals("WaitBuyerHandle")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
            tvAgreeCancel.setVisibility(View.VISIBLE);
        }
        if (afterSaleDetailsResult.getStatus().equals("WaitBuyerReturn")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvLogistics.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.VISIBLE);
        }
        if (afterSaleDetailsResult.getStatus().equals("WaitBusinessHandle")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
        }


    }

    /**
     * After the agree call succeeds, the details are fetched again so the status and buttons
     * follow the new result.
     */
    @Override
    public void refundAgreeRefuseSuccess() {
        toast("同意取消成功");
        mPresenter.getAfterDetails(afterOrderId + "");
    }

    @Override
    public void refundCancelSuccess() {
        toast("撤销申请成功");
        mPresenter.getAfterDetails(afterOrderId + "");
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * Starts this screen with the id under "after_order_id", the key initView reads back.
     */
    public static void toThisActivity(Activity activity, long afterOrderId) {
        Intent intent = new Intent(activity, OAfterSaleDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("after_order_id", afterOrderId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Countdown tick: days, hours and minutes are shown and seconds are dropped, so the text
     * changes at most once a minute; 1, 2 and 5 give 剩1天2小时5分自动关闭.
     */
    @Override
    public void onProcess(int day, int hour, int minute, int second) {
        tvAfterSaleCloseTime.setText(String.format("剩%s天%s小时%s分自动关闭", day, hour, minute));
    }

    /**
     * When the timeout is reached, the details are reloaded so the screen shows the status now
     * returned.
     */
    @Override
    public void onFinish() {
        mPresenter.getAfterDetails(afterOrderId + "");
    }


    /**
     * Called by the binding's debounced listeners with the clicked view; each case uses the same
     * id the binding registered.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tl_negotiate_history://协商历史
                ONegotiationHistoryActivity.toThisActivity(this, afterOrderId);
                break;
            case R.id.tv_agree_cancel://同意取消
                // A typeCode equal to ONLY_REFUND's type uses the refund call, and any other code
                // uses the return-of-goods call.
                if (afterSaleDetailsResult.getTypeCode() == Enums.AfterSaleType.ONLY_REFUND.getType()) {//退款
                    mPresenter.refundAgreeRefuse(afterOrderId + "");
                } else {
                    mPresenter.saleReturnAgreeRefuse(afterOrderId + "");

                }
                break;
            case R.id.tv_application_canceled://撤销申请
                // The same choice between the refund and return-of-goods calls, here for
                // withdrawing the request.
                if (afterSaleDetailsResult.getTypeCode() == Enums.AfterSaleType.ONLY_REFUND.getType()) {//退款
                    mPresenter.refundCancel(afterOrderId + "");
                } else {
                    mPresenter.saleReturnCancel(afterOrderId + "");
                }
                break;
            case R.id.tv_call_customer_service://联系客服
                // The first goods picture goes to the chat screen, or an empty string when there
                // are no goods; the record id is passed as text along with the price and order
                // number.
                String pic = "";
                if (afterSaleDetailsResult.getGoods() != null && afterSaleDetailsResult.getGoods().size() > 0) {
                    pic = afterSaleDetailsResult.getGoods().get(0).getPicture();
                }
                HXIMUtil.openView(this, afterSaleDetailsResult.getId()+"", 3, afterSaleDetailsResult.getAfterPrice(), afterSaleDetailsResult.getOrderNo(), pic, "");
                break;
            case R.id.tv_logistics://物流信息
                ShipActivity.toThisActivity(self, afterOrderId+"");
                break;
            case R.id.tv_modify_application://修改申请
                if (afterSaleDetailsResult != null) {
                    // typeCode 1 opens the editor as ONLY_REFUND, every other code as
                    // RETURN_OF_GOODS. This screen then finishes.
                    ApplyForAfterSaleActivity.toThisActivity(self, Enums.AfterEdit.MODIFY, afterSaleDetailsResult.getTypeCode() == Enums.AfterSaleType.ONLY_REFUND.getType() ? Enums.AfterSaleType.ONLY_REFUND : Enums.AfterSaleType.RETURN_OF_GOODS, afterSaleDetailsResult.getId() + "");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from shipping, history or chat: the state may have moved on, and the countdown
        // stopped in onPause starts again with the reload.
        if (afterSaleDetailsResult != null) {
            // Only after a result has arrived, so the first resume after initView does not send a
            // second request.
            mPresenter.getAfterDetails(afterOrderId + "");
        }
    }

    @Override
    protected void onPause() {
        // Ticks stop while the screen is not in the foreground.
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        super.onDestroy();
    }
}
