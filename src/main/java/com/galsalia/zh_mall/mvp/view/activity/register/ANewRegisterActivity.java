/*
 * Runs the first registration step, where the user accepts the terms, enters a phone number and
 * asks the presenter to send a verification code. onRegister checks the input, shows the loading
 * state and calls the presenter. The presenter answers through sendCodeSuccess, sendCodeFailed or
 * failure, and each of these dismisses the loading state. On success the number is passed under
 * "phone" to AegisterCodeActivity, while registerSuccess sends a token to ASettingPwdActivity
 * instead. ANewRegisterActivity_ViewBinding fills the view fields and calls onRegister and
 * onViewClicked.
 */
package com.galsalia.zh_mall.mvp.view.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.contract.ARegisterContract;
import com.galsalia.zh_mall.mvp.presenter.register.ANewRegisterPresenter;
import com.galsalia.zh_mall.mvp.view.activity.ASettingPwdActivity;
import com.galsalia.zh_mall.mvp.view.activity.AWebViewActivity;

/**
 * @ClassName:注册
 */
public class ANewRegisterActivity extends BaseMvpActivity<ANewRegisterPresenter> implements ARegisterContract.View {
    /**
     * These package-private view fields are assigned by ANewRegisterActivity_ViewBinding and set
     * back to null by its unbind, so they are usable only between those two calls.
     */
    Toolbar tlToolbar;
    ClearEditText cetPhone;
    CheckBox cbAgree;

    @Override
    public ANewRegisterPresenter createPresenter() {
        return new ANewRegisterPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // isSetImmersionBar returns false, which keeps the base class out of the bar setup, so the
        // white bars with dark status icons are configured here.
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
    }

    public void onRegister() {
        String phone = cetPhone.getText().toString();
        // The agreement check runs before the phone check, so with the box unticked and a bad
        // number the user sees only the agreement toast.
        if (!cbAgree.isChecked()) {
            toast("请同意服务和隐私条例");
            return;
        }
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        // Every presenter callback in this class calls dismissLoading, so the spinner shown here
        // ends on success and on failure alike.
        showLoading();
        // "Register" is the purpose string sent with the phone, and AegisterCodeActivity uses the
        // same literal when it resends the code.
        mPresenter.sendCode("Register", phone);
    }

    @Override
    public void sendCodeSuccess() {
        dismissLoading();

        toast("验证码发送成功");

        Bundle bundle = new Bundle();
        // The number is read again from the field when the reply arrives rather than kept from
        // onRegister, and AegisterCodeActivity reads it back under the "phone" key.
        bundle.putString("phone", cetPhone.getText().toString());
        startActivity(AegisterCodeActivity.class, bundle);
    }

    @Override
    public void registerSuccess(String token) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("token",token);
        startActivity(ASettingPwdActivity.class, bundle);
    }

    @Override
    public void registerFailed(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void sendCodeFailed(String message) {
        dismissLoading();
        toast("" + message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newregister;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Only the protocol link id is handled, and a click on any other id passed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                AWebViewActivity.toThisActivity(this, "服务和隐私条款", Constants.URL.SYSTEM_ARTICLE_USERPROTOCOL);
                break;
        }
    }
}
