/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits phone plus code. onSendCode, wired as a click by the binding class, checks the phone and
 * asks the presenter to send a code. The toolbar's right button runs stepNext, which checks both
 * inputs before calling forgetPassword. On success the phone is saved to preferences, the reset
 * token is handed to ANewPwdActivity, and this screen closes.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.AForgotPwdContract;
import com.galsalia.zh_mall.mvp.presenter.AForgotPwdPresenter;
import com.white.easysp.EasySP;

/**
 * 忘记密码 1
 */
public class AForgotPwdActivity extends BaseMvpActivity<AForgotPwdPresenter> implements AForgotPwdContract.View {
    Toolbar tlToolbar;
    ClearEditText cetPhone;
    ClearEditText cetCode;
    CountDownTextView cdtvSendCode;

    @Override
    public AForgotPwdPresenter createPresenter() {
        return new AForgotPwdPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aforgot_pwd;
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                stepNext();
            }
        });
    }

    /**
     * The countdown starts before the request is sent, so it runs even if sending later fails. The
     * presenter reports failure through failure(). "ForgetPassword" is passed as the code's
     * purpose.
     */
    public void onSendCode(){
        String phone = cetPhone.getText().toString();
        if (!TextUtil.isMobileNO(phone)){
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        cdtvSendCode.start();
        mPresenter.getCode(phone, "ForgetPassword");
    }

    /**
     * Input is checked in a fixed order, phone first and then code, and only the first problem is
     * toasted.
     */
    private void stepNext() {
        String phone = cetPhone.getText().toString();
        String code = cetCode.getText().toString();
        if (!TextUtil.isMobileNO(phone)){
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        // Only the length is checked, so any six characters pass, digits or not.
        if (code.length() != 6){
            toast(getResources().getString(R.string.please_input_6_code));
            return;
        }

        mPresenter.forgetPassword(code,phone);
    }

    @Override
    public void getCodeSuccess() {
        toast("验证码发送成功");
    }

    @Override
    public void forgetPasswordSuccess(String resetToken) {
        // The phone is stored under "RESET_PASSWORD_PHONE" for later use. finish() removes this
        // step, so going back skips it.
        EasySP.init(this).put("RESET_PASSWORD_PHONE",cetPhone.getText().toString());
        ANewPwdActivity.toThisActivity(this,resetToken);
        finish();
    }
}
