/*
 * Collects a phone number, an SMS verification code and an invitation code, and asks
 * ABindAccountPresenter to bind them to the account named by a token from the launching intent.
 * The send-code view checks the phone number, starts its countdown and requests a code for the
 * "BindNewPhone" purpose. The toolbar's right button checks all three inputs and then calls
 * bindPhone. The presenter answers through getCodeSuccess, bindPhoneSuccess or failure, and a
 * successful bind tells the rest of the app through a local broadcast before moving to the main
 * screen. The view fields are assigned by ABindAccountActivity_ViewBinding.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.contract.ABindAccountContract;
import com.galsalia.zh_mall.mvp.presenter.ABindAccountPresenter;

public class ABindAccountActivity extends BaseMvpActivity<ABindAccountPresenter> implements ABindAccountContract.View {
    /**
     * Package-private so the binding class can assign them; they are null after unbind.
     */
    Toolbar toolbar;

    TextView tvHyperlink;
    ClearEditText cetInputPhone;
    CountDownTextView cdtvSendCode;
    ClearEditText cetInputCode;
    ClearEditText cetInputInvitationCode;
    /**
     * Read once in initView and handed unchanged to every bindPhone call.
     */
    private String token;

    @Override
    public ABindAccountPresenter createPresenter() {
        return new ABindAccountPresenter();
    }

    @Override
    public void failure(String msg) {
        // Hides any loading indicator and shows the presenter's message; the entered values are
        // kept so the user can retry.
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abind_account;
    }

    @Override
    public boolean isSetImmersionBar() {
        // Returns false so the base class skips its own status-bar setup; initView applies white
        // status and navigation bars with dark status-bar icons instead.
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Log.d("==========","来绑定手机号和邀请码了哦");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        // The intent must carry extras, or getExtras() returns null and this line throws. A
        // missing "token" key gives a null token, which is passed on to bindPhone.
        this.token = this.getIntent().getExtras().getString("token");
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: phone format, then a code of exactly six
                // characters, then a non-empty invitation code. The first failure shows one toast
                // and stops, so a code "12345" with a valid phone gives only the six-digit prompt.
                String phone = cetInputPhone.getText().toString();
                if (!TextUtil.isMobileNO(phone)) {
                    toast(getResources().getString(R.string.please_ok_phone));
                    return;
                }
                String code = cetInputCode.getText().toString();
                if (TextUtils.isEmpty(code)||code.length()!=6) {
                    toast(getResources().getString(R.string.please_input_6_code));
                    return;
                }
                String invitationCode = cetInputInvitationCode.getText().toString();
                if (TextUtils.isEmpty(invitationCode)) {
                    toast(getResources().getString(R.string.please_input_invitation_code));
                    return;
                }
                // Reached only when all three checks pass; the token may still be null if the
                // intent had no "token" extra.
                mPresenter.bindPhone(token, code, phone, invitationCode);
            }
        });
    }

    @Override
    public void getCodeSuccess() {
        toast("验证码发送成功");
    }

    @Override
    public void bindPhoneSuccess() {
        toast("绑定成功！");
        // The broadcast goes through LocalBroadcastManager, so only receivers in this app that
        // registered for "USER_INFO_CHANGE" get it.
        LocalBroadcastManager.getInstance(ABindAccountActivity.this).sendBroadcast(new Intent("USER_INFO_CHANGE"));

        // finish() after starting the main screen removes this screen from the back stack, so Back
        // from the main screen does not return here.
        startActivity(MMainActivity.class);
        finish();
    }

    public void onGoInviteCode(View view) {
        // Opens the in-app web page at Constants.URL.SYSTEM_ARTICLE_PROFITs with a title about how
        // to get an invitation code.
        AWebViewActivity.toThisActivity(this, "如何获取邀请码", Constants.URL.SYSTEM_ARTICLE_PROFITs);
    }

    //获取验证码
    public void onViewClicked() {
        String phone = cetInputPhone.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        // The countdown starts before the code request is sent; neither getCodeSuccess nor failure
        // stops it.
        cdtvSendCode.start();
        mPresenter.getCode(phone, "BindNewPhone");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and the event is consumed by returning true, so super.onKeyUp
        // does not act on it as well; the transition set after onBackPressed gives the exit a
        // slide-down animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onBackPressed();
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
