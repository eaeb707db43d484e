/*
 * Second step of setting a pay password: the user types a new password twice in code-style inputs
 * and submits it with the token from the phone check. Finishing the first input stores it and
 * swaps the first layout for the second; finishing the second input stores the repeat. onComplete
 * compares the two entries and calls setPayPassword1. On success, the activity broadcasts
 * USER_INFO_CHANGE, opens ABalanceActivity, marks the user as having a pay password, and closes.
 */
package com.galsalia.zh_mall.mvp.view.activity.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.CodeEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.mvp.contract.APayPwdContract;
import com.galsalia.zh_mall.mvp.presenter.APayPwdNewPresenter;
import com.galsalia.zh_mall.mvp.view.activity.ABalanceActivity;

/**
 * Desc: 设置新的支付密码
 */
public class ANewPayPwdActivity extends BaseMvpActivity<APayPwdNewPresenter> implements APayPwdContract.View{
    Toolbar tlToolbar;
    LinearLayout llFirstPwdLayout;
    LinearLayout llPwdAgainLayout;
    CodeEditText cetPwd;
    CodeEditText cetPwdAgain;

    private String token;
    /**
     * Both start empty and are filled only by the finish listeners below.
     */
    private String pwdStr = "";
    private String pwdAgainStr = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apay_pwd;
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

        // getExtras() must not be null here: the activity has to be started with a bundle, as
        // AModifyPwdOneActivity.codeSuccess does with the 'token' key.
        token = getIntent().getExtras().getString("token");

    }

    @Override
    public APayPwdNewPresenter createPresenter() {
        return new APayPwdNewPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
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

        cetPwd.setOnFinishListener(new CodeEditText.OnFinishListener() {
            @Override
            public void onFinish(String code) {
                pwdStr = code;
                // The first layout is hidden and no code here shows it again, so the first entry
                // cannot be retyped on this screen.
                llFirstPwdLayout.setVisibility(View.GONE);
                llPwdAgainLayout.setVisibility(View.VISIBLE);
            }
        });

        cetPwdAgain.setOnFinishListener(new CodeEditText.OnFinishListener() {
            @Override
            public void onFinish(String code) {
                pwdAgainStr = code;
            }
        });
    }

    /**
     * 设置密码完成
     */
    public void onComplete() {
        if (!pwdAgainStr.equals(pwdStr)){
            toast("两次密码不一致");
            return;
        }
        // The loading shown here is hidden again by complete() or failure().
        showLoading();
        mPresenter.setPayPassword1(token,pwdAgainStr);
    }

    @Override
    public void setPayPasswordSuccess() {
        toast("设置成功！");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
        startActivity(ABalanceActivity.class);

        // Records in the app's user config that a pay password now exists.
        App.getInstance().getUserConfig().setIsHavePayPassword(true);

        finish();
    }

    @Override
    public void complete() {
        dismissLoading();
    }
}
