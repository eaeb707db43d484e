/*
 * First step of setting a new pay password: a phone number is verified with an SMS code. Tapping
 * the countdown view runs onSendCode, which checks the number, starts the countdown and asks the
 * presenter for a code of type 'ValidOldPhone'. The toolbar's right button checks the number and a
 * six-character code and sends them through phoneCode. codeSuccess then passes the returned token
 * to ANewPayPwdActivity under the key 'token'. Each view callback in this class calls
 * dismissLoading first.
 */
package com.galsalia.zh_mall.mvp.view.activity.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.user.AModifyPwdOneContract;
import com.galsalia.zh_mall.mvp.presenter.AModifyPwdOnePresenter;

/**
 * 验证手机第一步
 */
public class AModifyPwdOneActivity extends BaseMvpActivity<AModifyPwdOnePresenter> implements
        AModifyPwdOneContract.View {
    Toolbar tlToolbar;
    ClearEditText cetPhone;
    ClearEditText cetCode;
    CountDownTextView cdtvGetCode;

    @Override
    public AModifyPwdOnePresenter createPresenter() {
        return new AModifyPwdOnePresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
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
                String phoneStr = cetPhone.getText().toString();
                if (!TextUtil.isMobileNO(phoneStr)) {
                    toast(getResources().getString(R.string.please_ok_phone));
                    return;
                }
                String code = cetCode.getText().toString();
                // The code must be exactly six characters: '12345' and '1234567' are rejected and
                // '123456' passes; the characters themselves are not checked.
                if(TextUtils.isEmpty(code) || code.length() != 6){
                    toast(getResources().getString(R.string.please_input_6_code));
                    return;
                }
                mPresenter.phoneCode(phoneStr,code);
            }
        });
    }

    public void onSendCode() {
        String phoneStr = cetPhone.getText().toString().trim();
        if (!TextUtil.isMobileNO(phoneStr)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        // The keyboard is hidden and the countdown is started before the request is sent;
        // getCodeFailed does not stop the countdown.
        hideInputMethod();
        //开始倒计时
        cdtvGetCode.start();
        //获取验证码
        mPresenter.getCode(phoneStr,"ValidOldPhone");
    }

    @Override
    public void getCodeSuccess() {
        dismissLoading();
        toast("验证码发送成功");
    }

    @Override
    public void getCodeFailed(String msg) {
        dismissLoading();
        toast("发送验证码失败");
    }

    @Override
    public void codeSuccess(String token) {
        dismissLoading();
        // ANewPayPwdActivity reads this token from its extras under the same key and needs the
        // bundle to be present.
        Bundle bundle = new Bundle();
        bundle.putString("token",token);
        startActivity(ANewPayPwdActivity.class,bundle);
    }

    @Override
    public void codeFailed(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agetcode;
    }

    /**
     * initView applies its own ImmersionBar setup, and this method returns false to the base
     * class.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
