/*
 * Shows the amount and a live countdown for an order passed in through the launching intent, lets
 * the user pick one of four payment methods, and starts the chosen payment. initData reads the
 * order, starts a one-second RxJava timer that redraws the remaining time until onDestroy disposes
 * it, and asks the presenter for the user's info and bound cards. Those callbacks fill fields that
 * the pay button checks later. The pay button either opens a password dialog for balance payment
 * or asks the presenter for pay parameters, whose callback hands off to WeChat, Alipay or the
 * result page. The pay_type string links the method checkboxes, the pay button and the presenter
 * request.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.OPayContract;
import com.galsalia.zh_mall.mvp.presenter.OPayPresenter;
import com.galsalia.zh_mall.util.BaseUtils;
import com.galsalia.zh_mall.util.alipay.AliPayUtil;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.galsalia.zh_mall.widget.PayPassDialog;
import com.galsalia.zh_mall.widget.PayPassView;
import com.galsalia.zh_mall.wxapi.WXPayBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description 订单 -> 选择支付方式页面
 */
public class OPayActivity extends BaseMvpActivity<OPayPresenter> implements OPayContract.View {
    @BindView(R.id.payAmount)
    TextView payAmount;
    @BindView(R.id.payCountdown)
    TextView payCountdown;
    @BindView(R.id.btnGoPay)
    Button btnGoPay;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.tv_balance_info)
    TextView tvBalanceInfo;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_wechat_pay)
    CheckBox cbWechatPay;
    @BindView(R.id.cb_bank_pay)
    CheckBox cbBankPay;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_alipay_info)
    TextView tvAlipayInfo;
    /**
     * Lets anonymous listeners and dialog callbacks pass the activity where `this` would mean the
     * listener itself.
     */
    private OPayActivity self = this;
    /**
     * Kept so onDestroy can stop the countdown ticks.
     */
    private DisposableObserver<Long> mDisposable;
    /**
     * Read once in initData; every pay path takes the order id, number or money from it.
     */
    private CreateOrderResponse createOrderResponse;
    /**
     * The group-buy team id, from the pay-params or the balance-pay response (0 for other orders).
     */
    private int teamId;
    // 支付方式： 余额  支付宝  微信  银行卡
    private String pay_type = "Balance";
    /**
     * Null until getUserMyInfoSuccess runs; the balance branch asks for it again while it is null.
     */
    private UserInfoResult userInfoResult;
    /**
     * Null until getBanksSuccess runs; the card branch treats null the same as an empty list.
     */
    private List<BankResponse> bankResponses;

    @Override
    public OPayPresenter createPresenter() {
        return new OPayPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_opay;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 预支付信息
            createOrderResponse = bundle.getParcelable("order");
            if (createOrderResponse != null) {
                payAmount.setText("¥" + createOrderResponse.getOrderMoney());
                // 剩余支付时间
                mDisposable = new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Elements 1 to 3 of the returned array are joined with colons; element 0
                        // is not shown.
                        String[] time = BaseUtils.getTimeDifference(createOrderResponse.getTimeout(), System.currentTimeMillis());
                        payCountdown.setText(String.format("剩余付款时间%s:%s:%s", time[1], time[2], time[3]));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };

                // The first tick fires at once and then one per second; ticks are produced on the
                // io scheduler but delivered on the main thread because onNext writes to a view.
                // The stream never completes, so only dispose ends it.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mDisposable);
            }
        }
        // Both requests are sent whether or not an order arrived; results land in
        // getUserMyInfoSuccess and getBanksSuccess.
        mPresenter.getUserMyInfo();
        mPresenter.getBanks();
    }

    @Override
    public void initListener() {
        super.initListener();
        /** 标题栏相关事件的监听器 */
        tlToolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public void failure(String msg) {
        // Closes the loading indicator opened by any pay path before showing the message.
        dismissLoading();
        toast(msg);
    }

    /* ---------------------- 网络请求回调 ---------------------- */

    /**
     * 跳转到本页面
     */
    public static void toThisActivity(Activity activity, CreateOrderResponse createOrderResponse) {
        Intent intent = new Intent(activity, OPayActivity.class);
        Bundle bundle = new Bundle();
        // With a null order the bundle stays empty, and initData then skips the amount and
        // countdown.
        if (createOrderResponse != null) {
            bundle.putParcelable("order", createOrderResponse);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 获取支付参数成功
     *
     * @param payResponse 支付参数
     * @param payType     支付方式
     */
    @Override
    public void getOrderPaySuccess(PayResponse payResponse, String payType) {
        // The PayInfo built below is shared by all three branches: order type 2, the current time,
        // the order number, id and team id.
        dismissLoading();
        teamId = payResponse.getTeamId();
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderType(2);
        payInfo.setCurrentTime(System.currentTimeMillis());
        payInfo.setOrderNo(createOrderResponse.getOrderNo());
        payInfo.setOrderId(createOrderResponse.getId());
        payInfo.setTeamId(teamId);

        // payType is the string the pay button passed to getOrderPay, so it is one of Weixin,
        // Alipay or Unionpay here.
        if (payType.equals("Weixin")) {
            // WeChat is registered before paying; the outcome is not reported back to this method.
            WxPayUtil.registerWX(this);
            WXPayBean wxPay = payResponse.getWxpay();
            payInfo.setPayType(2);
            WxPayUtil.pay(self, wxPay, payInfo);
        } else if (payType.equals("Alipay")) {
            AliPayUtil.pay(self, payResponse.getAlipay(), new AliPayUtil.PayListener() {
                @Override
                public void success() {
                    // Success stores result 1 and failure stores 0; both open the result page,
                    // while confirming leaves the user on this page.
                    payInfo.setPayResult(1);
                    PayResultActivity.toThisActivity(self, payInfo);
                }

                @Override
                public void confirming() {

                }

                @Override
                public void failed() {
                    payInfo.setPayResult(0);
                    PayResultActivity.toThisActivity(self, payInfo);
                }
            });
        } else {
            // Bank card: no card payment is served, so the order stays unpaid and the result
            // page shows the failure.
            payInfo.setPayType(PayInfo.PAY_TYPE_UNIONPAY);
            PayResultActivity.toThisActivity(self, payInfo);
        }
    }

    /**
     * 余额支付成功
     */
    @Override
    public void balancePaySuccess(int teamId) {
        // The team id decides the next page: a positive id opens the group-buy page, and anything
        // else opens the order detail page for this order id.
        this.teamId = teamId;
        dismissLoading();
        toast("支付成功！");
        // A group-buy order opens the team page; otherwise the order detail page opens.
        if (teamId > 0) {
            PPaySuccessFightActivity.toThisActivity(this, teamId);
            finish();
        } else {
            OOrderDetailsActivity.toThisActivity(self, new OrderDetailInfo("", createOrderResponse.getId(), -1));
        }
        finish();
    }

    /**
     * 获取用户信息成功
     */
    @Override
    public void getUserMyInfoSuccess(UserInfoResult userInfoResult) {
        this.userInfoResult = userInfoResult;
        // A null result leaves the label unchanged; the balance is shown only when a pay password
        // is set.
        if (userInfoResult != null) {
            if (userInfoResult.isPayPassword()) {
                tvBalanceInfo.setText(String.format("(%S)", userInfoResult.getBalance()));
            } else {
                tvBalanceInfo.setText("(未开启)");
            }
        }
    }

    /**
     * 获取银行卡列表成功
     */
    @Override
    public void getBanksSuccess(List<BankResponse> bankResponseList) {
        this.bankResponses = bankResponseList;
        // A non-empty list leaves the card label as the layout set it.
        if (bankResponses.size() == 0) {
            tvBankInfo.setText("(未绑定)");
        }
    }

    /* ---------------------- 点击事件 ---------------------- */

    /**
     * 页面销毁时停止倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so onNext no longer writes to views of a destroyed
        // activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 选择支付方式
     */
    @OnClick({R.id.cb_balance, R.id.cb_alipay, R.id.cb_wechat_pay, R.id.cb_bank_pay})
    public void onViewClicked(View view) {
        cbAlipay.setChecked(false);
        cbBalance.setChecked(false);
        cbWechatPay.setChecked(false);
        cbBankPay.setChecked(false);
        // 支付方式： 余额  支付宝  微信  银行卡
        switch (view.getId()) {
            case R.id.cb_balance:
                cbBalance.setChecked(true);
                pay_type = "Balance";
                break;
            case R.id.cb_alipay:
                cbAlipay.setChecked(true);
                pay_type = "Alipay";
                break;
            case R.id.cb_wechat_pay:
                cbWechatPay.setChecked(true);
                pay_type = "Weixin";
                break;
            case R.id.cb_bank_pay:
                pay_type = "Unionpay";
                cbBankPay.setChecked(true);
                break;
        }
    }

    /**
     * 去支付
     */
    @OnClick(R.id.btnGoPay)
    public void onViewClicked() {
        switch (pay_type) {
            // 支付方式： 余额  支付宝  微信  银行卡
            case "Balance":
                // Balance pay needs a pay password; without one, only the label is refreshed.
                // Until the user info has come (or after it failed), the tap asks for it again.
                if (userInfoResult == null) {
                    mPresenter.getUserMyInfo();
                } else if (userInfoResult.isPayPassword()) {
                    // 判断余额是否够
                    BigDecimal balanceBigDecimal = userInfoResult.getBalance();
                    BigDecimal payMoneyBigDecimal = new BigDecimal(createOrderResponse.getOrderMoney());
                    // compareTo ignores scale, so a balance of 50.00 against an order of "50"
                    // gives 0 and passes; 49.99 gives -1 and leads to the recharge prompt.
                    int result = balanceBigDecimal.compareTo(payMoneyBigDecimal);
                    if (result > -1) {
                        // The entered password goes straight to balancePay; close and forget only
                        // dismiss the dialog.
                        PayPassDialog dialog = new PayPassDialog(this);
                        PayPassView payPassView = dialog.getPayViewPass();
                        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
                            @Override
                            public void onPassFinish(String passContent) {
                                dialog.dismiss();
                                showLoading();
                                // The reply arrives in balancePaySuccess or in failure, and both
                                // close this loading indicator.
                                mPresenter.balancePay(createOrderResponse.getId(), passContent);
                            }

                            @Override
                            public void onPayClose() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPayForget() {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        showPromptDialog("余额不足，去充值？", 1);
                    }
                } else {
                    tvBalanceInfo.setText("(未开启)");
                }
                break;

            case "Alipay":
                showLoading();
                // The pay parameters come back in getOrderPaySuccess with this same pay_type.
                mPresenter.getOrderPay(createOrderResponse.getId(), pay_type);
                break;

            case "Weixin":
                showLoading();
                mPresenter.getOrderPay(createOrderResponse.getId(), pay_type);
                break;

            case "Unionpay":
                // Needs at least one bound card; a list that has not loaded yet counts as none.
                if (bankResponses != null && bankResponses.size() > 0) {
                    showLoading();
                    mPresenter.getOrderPay(createOrderResponse.getId(), pay_type);
                } else {
                    showPromptDialog("还没有绑定银行卡，去绑定？", 2);
                }
                break;

            // pay_type only takes the four values set in onViewClicked(View), so this is reached
            // only if a new value is added there.
            default:
                dismissLoading();
                toast("出错了");
                break;
        }
    }

    /**
     * @param content    提示内容
     * @param clickIndex 点击的位置 1 -> 充值  2 -> 绑定卡
     */
    private void showPromptDialog(String content, int clickIndex) {
        PromptDialog promptDialog = new PromptDialog(self);
        promptDialog.setTitle(content);
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View dialogView) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View dialogView) {
                promptDialog.dismiss();
                switch (clickIndex) {
                    case 1:
                        startActivity(ABalanceActivity.class);
                        finish();
                        break;
                    case 2:
                        startActivity(ABankCardListActivity.class);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        promptDialog.show();
    }
}
