/*
 * Runs the verification-code step for the phone number received from ANewRegisterActivity. On
 * entry the resend countdown starts, and tapping the countdown view requests another code.
 * onRegister sends the typed code together with the phone to the presenter, and codeSuccess passes
 * the returned token on to AregisterInvitationCodeActivity. The presenter reports send and check
 * results through sendCodeSuccess, sendCodeFailed, codeSuccess, codeFailed and failure.
 */
package com.galsalia.zh_mall.mvp.view.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.register.ANewRegisterCodeContract;
import com.galsalia.zh_mall.mvp.presenter.register.ARegisterCodePresenter;

public class AegisterCodeActivity extends BaseMvpActivity<ARegisterCodePresenter> implements ANewRegisterCodeContract.View {
    Toolbar tlToolbar;
    ClearEditText cetCode;
    CountDownTextView cdtvGetCode;
    private String phoneStr;

    @Override
    public ARegisterCodePresenter createPresenter() {
        return new ARegisterCodePresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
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

        // The launching intent must carry extras holding "phone"; without any extras getExtras
        // returns null and this line throws.
        phoneStr = getIntent().getExtras().getString("phone");

        // The countdown starts at once because the previous screen has already sent a code.
        cdtvGetCode.start();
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
        // Resending restarts the countdown and asks for a new code with the same "Register"
        // purpose and stored phone, and the reply arrives in sendCodeSuccess or sendCodeFailed.
        cdtvGetCode.setOnClickListener(v -> {
            cdtvGetCode.start();
            mPresenter.getCode("Register", phoneStr);
        });
    }

    public void onRegister() {
        String code = cetCode.getText().toString();
        // Only emptiness is checked here, so the presenter receives any non-empty text as it was
        // typed.
        if (TextUtils.isEmpty(code)) {
            toast(getResources().getString(R.string.please_input_code));
            return;
        }
        showLoading();
        // The code is checked against phoneStr, and the token from a successful check arrives in
        // codeSuccess.
        mPresenter.phoneCode(phoneStr, code);
    }

    @Override
    public void codeSuccess(String token) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        // The invitation screen reads this token under the "token" key and passes it to its
        // presenter.
        startActivity(AregisterInvitationCodeActivity.class, bundle);
    }

    @Override
    public void codeFailed(String message) {
        dismissLoading();
        Log.d("========", message);
        toast("" + message);
    }

    @Override
    public void sendCodeSuccess() {
        dismissLoading();
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFailed(String message) {
        dismissLoading();
        toast("" + message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newregistercode;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
