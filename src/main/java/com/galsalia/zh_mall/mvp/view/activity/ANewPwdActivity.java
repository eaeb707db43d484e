/*
 * Lets the user set a new login password using a token passed in through toThisActivity. The
 * toolbar's right button runs nextStep, which checks the length and that both fields match before
 * calling resetPassword on the presenter. On success it sends a local broadcast to
 * ALoginActivity.INTENT_FILTER with action reset_password_success, then closes. The status and
 * navigation bars are styled in initView, which is why isSetImmersionBar returns false.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.ANewPwdContract;
import com.galsalia.zh_mall.mvp.presenter.ANewPwdPresenter;

/**
 * Reset password of login
 */
public class ANewPwdActivity extends BaseMvpActivity<ANewPwdPresenter> implements ANewPwdContract.View {

    Toolbar tlToolbar;
    ClearEditText cetAgainPwd;
    ClearEditText cetPwd;

    //token值
    private String token;

    @Override
    public ANewPwdPresenter createPresenter() {
        return new ANewPwdPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // White bars with dark status icons, fitted to the system windows.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras token stays null, and nextStep then passes null to the presenter.
            token = extras.getString("token");
        }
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });
    }

    /**
     * 验证是否可以进行下一步
     */
    private void nextStep() {
        String strPwd = cetPwd.getText().toString();
        String strAgainPwd = cetAgainPwd.getText().toString();
        // A password whose length falls outside 6 to 16 stops here with a toast.
        if (!TextUtil.isLengthRange(strPwd, 6, 16)) {
            toast(getResources().getString(R.string.please_input_6_16_pwd));
            return;
        }
        // Checked only after the length test, so a mismatch is reported only once the first
        // password has a valid length.
        if (!strAgainPwd.equals(strPwd)) {
            toast(getResources().getString(R.string.pwd_different));
            return;
        }
        //修改密码
        mPresenter.resetPassword(strPwd, token);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_anew_pwd;
    }

    @Override
    public void resetPasswordSuccess() {
        toast("密码设置成功！");
        //发送广播
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Receivers registered with LocalBroadcastManager for this filter in the same process get
        // the action extra.
        Intent intent = new Intent(ALoginActivity.INTENT_FILTER);
        intent.putExtra("action", "reset_password_success");
        manager.sendBroadcast(intent);
        finish();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * The immersion bar is set up in initView.
     *
     * @return false
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Stores the token under the key that initData reads back.
     */
    public static void toThisActivity(Activity mActivity, String token) {
        Intent intent = new Intent(mActivity, ANewPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }
}
