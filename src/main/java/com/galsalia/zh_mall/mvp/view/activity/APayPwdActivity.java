/*
 * Collects a payment password in two steps through code-entry fields and submits it once both
 * entries match. Finishing the first field hides its layout and shows the second, and finishing
 * the second stores its text. The complete button, wired in APayPwdActivity_ViewBinding, calls
 * onComplete to compare the entries and submit. On success it broadcasts USER_INFO_CHANGE locally,
 * opens ABalanceActivity, records in the user config that a pay password exists, and closes.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.CodeEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.mvp.contract.APayPwdContract;
import com.galsalia.zh_mall.mvp.presenter.APayPwdPresenter;

/**
 * 设置支付密码
 */
public class APayPwdActivity extends BaseMvpActivity<APayPwdPresenter> implements APayPwdContract.View {

    Toolbar tlToolbar;
    LinearLayout llFirstPwdLayout;
    LinearLayout llPwdAgainLayout;
    CodeEditText cetPwd;
    CodeEditText cetPwdAgain;

    /**
     * Both start empty, so the equals call in onComplete never meets null.
     */
    private String pwdStr = "";
    private String pwdAgainStr = "";

    @Override
    public APayPwdPresenter createPresenter() {
        return new APayPwdPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cetPwd.setOnFinishListener(new CodeEditText.OnFinishListener() {
            @Override
            public void onFinish(String msg) {
                //第一次输入完成后，隐藏第一个模块，显示第二个模块
                pwdStr = msg;
                llFirstPwdLayout.setVisibility(View.GONE);
                llPwdAgainLayout.setVisibility(View.VISIBLE);
            }
        });
        cetPwdAgain.setOnFinishListener(new CodeEditText.OnFinishListener() {
            @Override
            public void onFinish(String msg) {
                pwdAgainStr = msg;
            }
        });
    }

    /**
     * 确认完成
     */
    public void onComplete() {
        // Compares the two stored entries; the second field's text counts only after its finish
        // listener has run.
        if (!pwdAgainStr.equals(pwdStr)) {
            toast("两次密码不一致");
            return;
        }
        showLoading();
        // The loading shown here is dismissed by complete or failure.
        mPresenter.setPayPassword(pwdAgainStr, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apay_pwd;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void setPayPasswordSuccess() {
        toast("设置成功！");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
        startActivity(ABalanceActivity.class);
        App.getInstance().getUserConfig().setIsHavePayPassword(true);
        finish();
    }

    @Override
    public void complete() {
        dismissLoading();
    }
}
