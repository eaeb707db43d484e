/*
 * Collects bank card details and submits them through AAddBankCardPresenter. onSendCode checks the
 * phone, starts the countdown and requests a code. onComplete checks the card fields and calls
 * addBank, and the presenter answers through addBankSuccess, sendCodeSuccess or failure. The view
 * fields are assigned by AAddBankCardActivity_ViewBinding.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.BankCardEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.AAddBankCardContract;
import com.galsalia.zh_mall.mvp.presenter.AAddBankCardPresenter;

public class AAddBankCardActivity extends BaseMvpActivity<AAddBankCardPresenter> implements AAddBankCardContract.View {

    Toolbar tlToolbar;
    BankCardEditText bcetBankCardNumber;
    EditText etName;
    EditText etPhone;
    EditText etCode;
    CountDownTextView cdtvSendCode;
    EditText etBankName;
    EditText etChildBankName;

    @Override
    public AAddBankCardPresenter createPresenter() {
        return new AAddBankCardPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aadd_bank_card;
    }


    @Override
    public void failure(String msg) {
        // Hides the loading indicator that onComplete showed, then shows the message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                AAddBankCardActivity.this.finish();
            }
        });
    }

    public void onSendCode() {
        String phone = etPhone.getText().toString();
        // An invalid number shows a prompt and returns before the countdown starts or any request
        // is sent.
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.please_ok_phone));

            return;
        }
        // The countdown starts before the request is sent with the fixed type "Register", and
        // nothing here resets it if sending fails.
        cdtvSendCode.start();
        mPresenter.sendCode("Register", phone);
    }


    public void onComplete(View view) {
        String cardNum;
        String bankName;
        String childBankName;
        String holder;
        String phone;
        String code;
        // Spaces are stripped from the card number and both bank names before checking, so "6222
        // 0201 0000" is sent as "622202010000"; holder, phone and code are sent as typed.
        cardNum = bcetBankCardNumber.getText().toString().replace(" ", "");
        bankName = etBankName.getText().toString().replace(" ", "");
        childBankName = etChildBankName.getText().toString().replace(" ", "");
        holder = etName.getText().toString();
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();
        // Checks run in order: card number, bank name, branch name, holder. The first empty one
        // shows its prompt and stops; phone and code are not checked here.
        if (TextUtils.isEmpty(cardNum.trim())) {
            toast("请输入正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankName.trim())) {
            toast("请输入银行名称");
            return;
        }
        if (TextUtils.isEmpty(childBankName.trim())) {
            toast("请输入支行名称");
            return;
        }
        if (TextUtils.isEmpty(holder)) {
            toast("请输入持卡人姓名");
            return;
        }
        // Loading stays shown until failure dismisses it or addBankSuccess finishes the screen.
        showLoading();
        mPresenter.addBank(bankName, cardNum, holder, childBankName, phone, code);
    }

    @Override
    public void addBankSuccess() {
        toast("添加成功！");
        // RESULT_OK tells the screen that started this one that a card was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendCodeSuccess() {
        toast("发送验证码成功!");
    }
}
