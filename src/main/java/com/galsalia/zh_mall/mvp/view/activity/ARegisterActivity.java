/*
 * Registration screen: the user enters a phone number, requests an SMS code, picks an area in
 * AddressSelectorActivity, types an invitation code and ticks the terms box, and onRegister then
 * sends the data to the presenter. The presenter answers through sendCodeSuccess, sendCodeFailed,
 * registerSuccess, registerFailed or failure, each of which hides the loading indicator. On
 * success the returned token is passed on to ASettingPwdActivity. The area field is filled only
 * from the address picker's result in onActivityResult.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.mvp.contract.ARegisterContract;
import com.galsalia.zh_mall.mvp.presenter.ARegisterPresenter;

/**
 * 注册
 */
public class ARegisterActivity extends BaseMvpActivity<ARegisterPresenter> implements ARegisterContract.View {

    Toolbar tlToolbar;
    ClearEditText cetPhone;
    ClearEditText cetCode;
    CountDownTextView cdtvGetCode;
    TextView tvUserProtocol;
    ClearEditText cetArea;
    ClearEditText cetInvitationCode;
    CheckBox cbAgree;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aregister;
    }

    /**
     * initView sets up the bars itself, with white status and navigation bars and dark status bar
     * text.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public ARegisterPresenter createPresenter() {
        return new ARegisterPresenter();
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
                ARegisterActivity.this.finish();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: terms box, phone
     * format, code length, area, invitation code. The phone is not trimmed here, unlike in
     * onSendCode.
     */
    public void onRegister() {
        String phone = cetPhone.getText().toString();
        String code = cetCode.getText().toString();
        String area = cetArea.getText().toString();
        String invitationCode = cetInvitationCode.getText().toString();

        if (!cbAgree.isChecked()) {
            toast("请同意服务和隐私条例");
            return;
        }

        if (!TextUtil.isMobileNO(phone)) { // 手机格式不正确
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }

        // Only the length is checked, so any six characters pass.
        if (code.length() != 6) {
            toast("请输入6位验证码");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            toast("请输入地区");
            return;
        }

        if (TextUtils.isEmpty(invitationCode)) {
            toast("请输入邀请码");
            return;
        }

        // The loading indicator is hidden again by registerSuccess, registerFailed or failure.
        showLoading();
        mPresenter.register(area, code, invitationCode, phone);
    }

    public void onSendCode() {
        String phone = cetPhone.getText().toString().trim();
        boolean isPhone = TextUtil.isMobileNO(phone);   // 手机格式是否正确
        // The countdown starts before the request is sent, so it runs even if sending later fails;
        // "Register" tells the presenter the purpose of the code.
        if (isPhone) {
            hideInputMethod();
            cdtvGetCode.start();
            mPresenter.sendCode("Register", phone);
        } else {
            toast(getResources().getString(R.string.please_ok_phone));
        }
    }

    @Override
    public void sendCodeSuccess() {
        dismissLoading();
        toast("验证码发送成功");
    }

    @Override
    public void registerSuccess(String token) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        // The token goes to the password screen under the key "token".
        startActivity(ASettingPwdActivity.class, bundle);
    }

    @Override
    public void registerFailed(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void sendCodeFailed(String msg) {
        dismissLoading();
        // The server message is not shown; a fixed text is used instead.
        toast("发送验证码失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and request 1001 matches the address picker started
        // in onViewClicked; its "area" extra holds an AddressSelectorResult whose full name fills
        // the area field.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1001:
                    AddressSelectorResult result = (AddressSelectorResult) data.getExtras().getSerializable("area");
                    Log.i("AddressSelectorResult", result.toString());
                    cetArea.setText(result.getFullName());
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                AWebViewActivity.toThisActivity(this, "服务和隐私条款", Constants.URL.SYSTEM_ARTICLE_USERPROTOCOL);
                break;
            case R.id.cet_input_area:
                startActivityForResult(AddressSelectorActivity.class, 1001);
                // The picker slides in from the bottom while this screen stays still.
                overridePendingTransition(R.anim.act_bottom_in, R.anim.act_bottom_silent);
                break;
        }
    }

    /**
     * 跳转如何获取邀请码说明
     */
    public void onGoInviteCode(View view) {
        // Opens a web page explaining how to obtain an invitation code.
        AWebViewActivity.toThisActivity(this, "如何获取邀请码", Constants.URL.SYSTEM_ARTICLE_PROFITs);
    }
}
