/*
 * Recharge screen: a three-column grid offers fixed amounts and a last "其他" entry that unlocks a
 * free-entry field, three checkboxes choose Alipay, WeChat or bank card, and the pay button sends
 * amount and type to the presenter. initData also asks the presenter for bound bank cards, and
 * getBanksSuccess stores them so a bank-card payment without a card turns into a prompt to bind
 * one. The presenter answers a payment through rechargePaySuccess, which hands the order data to
 * the WeChat or Alipay utility and opens PayResultActivity with a PayInfo. The fields pay_type and
 * pay_money carry the user's choices from the listeners to onViewClicked.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.RechargeAmountAdapter;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.entity.RechargeAmountEntity;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.ARechargeContract;
import com.galsalia.zh_mall.mvp.presenter.ARechargePresenter;
import com.galsalia.zh_mall.util.alipay.AliPayUtil;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.galsalia.zh_mall.wxapi.WXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class ARechargeActivity extends BaseMvpActivity<ARechargePresenter> implements ARechargeContract.View {

    /**
     * These view fields are filled by ARechargeActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while bound.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    ClearEditText cetAmount;
    CheckBox cbAlipay;
    CheckBox cbWechatPay;
    CheckBox cbBankPay;
    Button btnPay;
    CheckBox cbProtocol;
    TextView tvProtocol;
    TextView tvBankInfo;

    private RechargeAmountAdapter rechargeAmountAdapter;  //金额
    /**
     * Alias of this for use inside the anonymous listeners, where a bare this would mean the
     * listener object.
     */
    private ARechargeActivity self = this;
    /**
     * Holds one of "Alipay", "Weixin" or "Unionpay"; the same strings are sent to the presenter
     * and matched in onViewClicked and rechargePaySuccess.
     */
    private String pay_type = "Alipay";    //默认支付宝支付
    /**
     * Starts at 50, the first fixed amount, so paying without tapping a grid cell charges 50;
     * choosing "其他" resets it to 0 until the typed value is read on click.
     */
    private double pay_money = 50;
    /**
     * Stays null until getBanksSuccess runs; onViewClicked treats null the same as an empty list.
     */
    private List<BankResponse> bankResponses;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_arecharge;
    }

    @Override
    public ARechargePresenter createPresenter() {
        return new ARechargePresenter();
    }

    @Override
    public void failure(String msg) {
        // Hides the loading indicator shown before each presenter call, then shows the error text.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.get().add(this);
        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        // The adapter starts empty and gets its items in initData, which runs after this view
        // setup.
        rechargeAmountAdapter = new RechargeAmountAdapter(self, new ArrayList(), R.layout.item_recharge_amount);
        rvRecyclerView.setAdapter(rechargeAmountAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Six amounts as strings fill two rows of three, with "其他" last so the click handler can
        // recognise it by position.
        List<RechargeAmountEntity> list = new ArrayList<>();
        list.add(new RechargeAmountEntity("50"));
        list.add(new RechargeAmountEntity("100"));
        list.add(new RechargeAmountEntity("200"));
        list.add(new RechargeAmountEntity("500"));
        list.add(new RechargeAmountEntity("1000"));
        list.add(new RechargeAmountEntity("其他"));
        rechargeAmountAdapter.addAll(list);
        // Asynchronous; the card list arrives later in getBanksSuccess.
        mPresenter.getBanks();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                ARechargeActivity.this.finish();
            }
        });

        rechargeAmountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int pos) {
                RechargeAmountEntity rechargeAmountEntity = (RechargeAmountEntity) data;
                if (rechargeAmountEntity == null) return;
                rechargeAmountAdapter.setItemChecked(pos);
                // The free-entry branch needs both the last position and the text "其他"; tapping
                // "200" at position 2 instead parses 200.0 and locks the field.
                if (pos == rechargeAmountAdapter.getItemCount() - 1
                        && rechargeAmountEntity.getAmount().equals("其他")) { // 点击的是最后一个item
                    cetAmount.setEnabled(true);
                    // Placeholder only: since the field is now enabled, onViewClicked replaces
                    // this with the typed amount.
                    pay_money = 0;
                } else {
                    cetAmount.setEnabled(false);
                    btnPay.setEnabled(true);
                    pay_money = Double.parseDouble(rechargeAmountEntity.getAmount());
                }
            }
        });

        cbAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = "Alipay";
                // setChecked makes the three checkboxes behave as one radio group.
                setChecked(cbAlipay);
            }
        });

        cbWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = "Weixin";
                setChecked(cbWechatPay);
            }
        });

        cbBankPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = "Unionpay";
                setChecked(cbBankPay);
            }
        });

        cetAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: for "12.345" the point is at index 2, so 6 - 1 - 2 =
                // 3 > 2 and the text is cut to "12.34" with the cursor moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        cetAmount.setText(s);
                        cetAmount.setSelection(s.length());
                    }
                }
                // Stops leading zeros: "05" is reset to "0", while "0.5" is kept because its
                // second character is the point.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        cetAmount.setText(s.subSequence(0, 1));
                        cetAmount.setSelection(1);
                        return;
                    }
                }
                // Text that begins with a point is cleared entirely.
                if (s.toString().startsWith(".")) {
                    cetAmount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the field is editable, the pay button follows its content: enabled only
                // while some text is present.
                if (s.length() > 0) {
                    btnPay.setEnabled(true);
                } else {
                    btnPay.setEnabled(false);
                }
            }
        });
    }

    /**
     * Checks the given box and unchecks the other two.
     */
    private void setChecked(CheckBox checkBox) {
        cbBankPay.setChecked(checkBox == cbBankPay);
        cbAlipay.setChecked(checkBox == cbAlipay);
        cbWechatPay.setChecked(checkBox == cbWechatPay);
    }

    /**
     * Called by the view binding for clicks on btn_pay and tv_protocol.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The protocol box must be ticked before any amount or payment check.
                if (!cbProtocol.isChecked()) {
                    toast("请同意充值协议");
                    return;
                }
                // The field is enabled only after "其他" was tapped; then its text becomes
                // pay_money, and an empty field stops the payment with a toast.
                if (cetAmount.isEnabled()) {
                    if (cetAmount.getText().length() > 0) {
                        pay_money = Double.parseDouble(cetAmount.getText().toString());
                    } else {
                        toast("请填写充值金额");
                        return;
                    }
                }

                // Alipay and WeChat go straight to the presenter; bank card also needs at least
                // one bound card.
                switch (pay_type) {
                    case "Alipay":
                    case "Weixin":
                        this.showLoading();
                        mPresenter.rechargePay(pay_money, pay_type);
                        break;
                    case "Unionpay":
                        // A null list (cards not yet loaded) and an empty one both lead to the
                        // bind-card prompt.
                        if (bankResponses != null && bankResponses.size() > 0) {
                            this.showLoading();
                            mPresenter.rechargePay(pay_money, pay_type);
                        } else {
                            showPromptDialog("还没有绑定银行卡，去绑定？", 2);
                        }

                        break;
                    default:
                        this.dismissLoading();
                        toast("出错了");
                        break;
                }
                break;
            case R.id.tv_protocol:
                AWebViewActivity.toThisActivity(this, "充值协议", Constants.URL.SYSTEM_ARTICLE_RECHARGE);
                break;
        }
    }

    /**
     * 提示dialog
     */
    private void showPromptDialog(String msg, int type) {
        // The right button runs the action for type, and the left one only closes the dialog.
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle(msg);
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                // Type 1 opens the balance screen and type 2 the bank card list; both close this
                // screen, and any other type only dismisses.
                switch (type) {
                    case 1:
                        startActivity(ABalanceActivity.class);
                        finish();
                        break;
                    case 2:
                        startActivity(ABankCardListActivity.class);
                        finish();
                        break;
                }
            }

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 充值成功
     */
    @Override
    public void rechargePaySuccess(PayResponse result, String payType) {
        dismissLoading();
        // Order type 1 and the current time travel with the payment to the result page.
        PayInfo info = new PayInfo();
        info.setOrderType(1);
        info.setCurrentTime(System.currentTimeMillis());
        if (payType.equals("Weixin")) {
            // The app is registered with WeChat before the order bean is handed to WxPayUtil.
            WxPayUtil.registerWX(this);
            WXPayBean wxPay = result.getWxpay();
            // Pay type codes stored in PayInfo: 2 for WeChat, 1 for Alipay, 3 for bank card.
            info.setPayType(2);
            WxPayUtil.pay(self, wxPay, info);
        } else if (payType.equals("Alipay")) {
            info.setPayType(1);
            // Alipay reports back through this listener: success and failure both open the result
            // page with payResult 1 or 0, while confirming opens nothing.
            AliPayUtil.pay(self, result.getAlipay(), new AliPayUtil.PayListener() {
                @Override
                public void success() {
                    info.setPayResult(1);
                    PayResultActivity.toThisActivity(self, info);
                }

                @Override
                public void failed() {
                    info.setPayResult(0);
                    PayResultActivity.toThisActivity(self, info);
                }

                @Override
                public void confirming() {

                }
            });
        } else {
            // Bank card: no card payment is served, so the recharge stays unpaid and the result
            // page shows the failure.
            info.setPayType(3);
            PayResultActivity.toThisActivity(self, info);
        }
    }

    /**
     * 主页信息
     */
    @Override
    public void getUserMyInfoSuccess(UserInfoResult result) {

    }

    @Override
    public void getBanksSuccess(List<BankResponse> responses) {
        // Stored for the bank-card check in onViewClicked.
        this.bankResponses = responses;
        btnPay.setEnabled(true);    //可点
        // The "(未绑定)" label is set only for an empty list; a non-empty one leaves the label as it
        // was.
        if (responses.size() == 0) {
            tvBankInfo.setText("(未绑定)");
        }
    }

    /**
     * 余额支付成功
     */
    @Override
    public void balancePaySuccess() {

    }

    @Override
    protected void onDestroy() {
        // Removed from AppManager before the base class tears the activity down.
        AppManager.get().remove(this);
        super.onDestroy();
    }
}
