/*
 * Runs the withdraw screen: it loads the bank list, then the user's info, and puts an Alipay entry
 * with id -1 at the top of that list. A text watcher keeps the typed amount to two decimals and
 * enables OK only for amounts from 0.10 up to the balance. The user picks a destination in a
 * chooser dialog, then enters a pay password, and the presenter runs the withdrawal. If Alipay is
 * picked but not bound, binding runs first through AliAuthTask, after which the banks and user
 * info are loaded again.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.dialog.ChooseArriveDialog;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.AWithdrawContract;
import com.galsalia.zh_mall.mvp.presenter.AWithdrawPresenter;
import com.galsalia.zh_mall.util.alipay.AliAuthTask;
import com.galsalia.zh_mall.widget.PayPassDialog;
import com.galsalia.zh_mall.widget.PayPassView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AWithdrawActivity extends BaseMvpActivity<AWithdrawPresenter> implements AWithdrawContract.View {

    Toolbar tlToolbar;
    TextView tvChooseArrive;
    ClearEditText cetAmount;
    Button btnOk;
    CheckBox cbProtocol;
    TextView tvProtocol;
    LinearLayout llWithdrawLayout;
    LinearLayout llWithdrawingLayout;
    TextView tvUserMoney;
    TextView tvWithdrawMoney;

    /**
     * Filled by getBanksSuccess; once user info arrives, the Alipay entry sits at index 0, and the
     * chooser dialog shows this list.
     */
    private List<BankResponse> responseList;
    /**
     * Null until a destination is picked. While it is null, OK opens the chooser instead of the
     * password dialog.
     */
    private BankResponse chooseBank;
    /**
     * Holds the last text that parsed as a BigDecimal. Text that fails to parse leaves the earlier
     * value, and withdraw sends this value.
     */
    private BigDecimal withdrawMoney;
    /**
     * Set only by getUserMyInfoSuccess. The amount check and the chooser callback read its balance
     * and Alipay flag.
     */
    private UserInfoResult userInfoResult;


    private AWithdrawActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_awithdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public AWithdrawPresenter createPresenter() {
        return new AWithdrawPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());
        cetAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // The digits after the dot are length - 1 - dot index. For "12.345" that is 6
                    // - 1 - 2 = 3 > 2, so the text is cut at dot index + 3 to "12.34"; setText
                    // runs this watcher again on the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        cetAmount.setText(s);
                        cetAmount.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则清空输入
                if (s.toString().startsWith(".")) {
                    cetAmount.setText("");
                }
                //如果起始位置为0且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // For "05" the second character is not a dot, so the text falls back to "0".
                    // "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        cetAmount.setText(s.subSequence(0, 1));
                        cetAmount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button, as an amount of 0 does.
                btnOk.setEnabled(false);
                if (s.length() > 0) {
                    try {
                        withdrawMoney = new BigDecimal(s.toString());
                        // With a balance of 5.00, "0.05" stays disabled as it is below 0.10,
                        // "5.00" enables OK and "5.01" disables it.
                        if (withdrawMoney.compareTo(userInfoResult.getBalance()) < 1) {
                            //输入的内容 小于等于可提现余额
                            if (withdrawMoney.compareTo(new BigDecimal(0)) == 0) {
                                btnOk.setEnabled(false);
                            } else if (withdrawMoney.compareTo(new BigDecimal("0.10")) >= 0) {
                                btnOk.setEnabled(true);
                            } else {
                                btnOk.setEnabled(false);
                            }
                        } else {
                            // 输入的内容 大于可提现余额
                            btnOk.setEnabled(false);
                        }

                    } catch (Exception e) {
                        // Text BigDecimal rejects, or typing before user info has loaded, ends
                        // here with the button still disabled by the first line of this method.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Starts the load chain: getBanksSuccess asks for user info, and getUserMyInfoSuccess adds
        // the Alipay entry.
        mPresenter.getBanks();
    }

    public void showChooseArriveDialog() {
        // A new dialog is built on each call, given the current list and, if a pick exists, the id
        // to mark.
        ChooseArriveDialog chooseArriveDialog = new ChooseArriveDialog(self);
        chooseArriveDialog.setBankList(responseList);
        if (chooseBank != null)
            chooseArriveDialog.setSelectBank(chooseBank.getId());
        if (chooseArriveDialog.isShowing())
            chooseArriveDialog.dismiss();
        else
            chooseArriveDialog.show();

        // The callback runs only when the user picks an entry. chooseBank becomes the pick only
        // when the pick is shown as the destination.
        chooseArriveDialog.setChooseArriveDialogIf(pickedBank -> {
            if (pickedBank != null) {
                if (pickedBank.getId() != -1 || userInfoResult.isBindAlipay())
                    this.chooseBank = pickedBank;
                if (pickedBank.getId() == -1) {//支付宝
                    if (!userInfoResult.isBindAlipay()) {
                        showLoading();
                        // Binding goes on in bindingAlipaySuccess. chooseBank is not set here, so
                        // after binding the user picks Alipay again.
                        mPresenter.bindingAlipay();
                    } else {
                        tvChooseArrive.setText(pickedBank.getBank());
                    }
                } else {
                    tvChooseArrive.setText(String.format("%s(%s)", pickedBank.getBank(), pickedBank.getBankEndName()));
                }
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (chooseBank != null) {
                    // Once the password is entered, the withdrawal goes out with the current
                    // chooseBank and withdrawMoney; close and forget only dismiss.
                    PayPassDialog dialog = new PayPassDialog(this);
                    dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
                        @Override
                        public void onPassFinish(String passContent) {
                            dialog.dismiss();
                            showLoading();
                            // A bank card is sent as type 1 with its id. The Alipay entry (-1) is
                            // type 0 with bank id 0.
                            mPresenter.withdraw(chooseBank.getId() > 0 ? 1 : 0, withdrawMoney, passContent, chooseBank.getId() > 0 ? chooseBank.getId() : 0L);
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
                    showChooseArriveDialog();
                }
                break;
            case R.id.tv_protocol:
                AWebViewActivity.toThisActivity(this, "提现协议", Constants.URL.SYSTEM_ARTICLE_WITHDRAW);
                break;
        }
    }

    @Override
    public void getBanksSuccess(List<BankResponse> responses) {
        this.responseList = responses;
        // User info is requested only after banks arrive, so responseList is set before
        // getUserMyInfoSuccess inserts into it.
        mPresenter.getUserMyInfo();
    }

    @Override
    public void withdrawSuccess() {
        dismissLoading();
        llWithdrawLayout.setVisibility(View.GONE);
        llWithdrawingLayout.setVisibility(View.VISIBLE);
        // Shows the last amount parsed from the field; the balance screen reloads the new balance.
        tvWithdrawMoney.setText(String.format("提现 ￥%s 处理中…", withdrawMoney));
        // Sends USER_INFO_CHANGE through the app-local broadcast manager.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
    }

    @Override
    public void getUserMyInfoSuccess(UserInfoResult result) {
        this.userInfoResult = result;
        tvUserMoney.setText("您的可提现余额" + result.getBalance() + "元，每次提现不低于0.10元，提现手续费1%。");
        // compareTo > -1 means a balance of at least 0.10. A balance of 0.09 leaves the amount
        // field disabled.
        if (result.getBalance().compareTo(new BigDecimal("0.10")) > -1) {
            cetAmount.setEnabled(true);
        } else {
            //可提现余额小于0.1不能提现
            cetAmount.setEnabled(false);
        }
        //添加支付宝
        BankResponse bankResponse = new BankResponse();
        bankResponse.setId(-1);
        bankResponse.setBank("支付宝");
        bankResponse.setBankLogo(this, R.drawable.ic_zfb);
        bankResponse.setBankAccount(result.isBindAlipay() ? "已绑定" : "未绑定");
        // Inserted at index 0 of the list getBanksSuccess just stored, so that list must accept
        // add.
        responseList.add(0, bankResponse);
    }

    @Override
    public void bindingAlipaySuccess(String authInfo) {
        // Only success passes authCode on to the presenter. The other two outcomes end the loading
        // and show a toast.
        AliAuthTask.auth(this, authInfo, new AliAuthTask.PayListener() {
            @Override
            public void success(String authCode) {
                mPresenter.bindingAlipayResult(authCode);
            }

            @Override
            public void confirming() {
                dismissLoading();
                toast("支付宝绑定失败");
            }

            @Override
            public void failed() {
                dismissLoading();
                toast("支付宝绑定失败");
            }
        });
    }

    @Override
    public void bindingAlipayResultSuccess() {
        toast("支付宝绑定成功");
        dismissLoading();
        responseList = new ArrayList<>();
        // Reloading banks and then user info rebuilds the list, so the Alipay entry now shows its
        // bound state.
        mPresenter.getBanks();
    }
}
