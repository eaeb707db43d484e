/*
 * Screen that takes a password twice, checks it, and sends it to the presenter together with a
 * token from the launching intent. The toolbar's right button triggers the check. Success comes
 * back through setPwdSuccess and errors through failure, and both dismiss the loading shown before
 * the request. Two checkboxes switch each field between masked and plain text.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.ASettingPwdContract;
import com.galsalia.zh_mall.mvp.presenter.ASettingPwdPresenter;

import butterknife.BindView;

public class ASettingPwdActivity extends BaseMvpActivity<ASettingPwdPresenter> implements ASettingPwdContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.cet_input_pwd)
    ClearEditText cetPwd;
    @BindView(R.id.cet_input_again_pwd)
    ClearEditText cetAgainPwd;
    @BindView(R.id.cb_is_show_pwd)
    CheckBox cbIsShowPwd;
    @BindView(R.id.cb_is_show_pwd_new)
    CheckBox cbIsShowPwdNew;

    /**
     * Read from the "token" extra in initView; it stays null when the intent carries no extras and
     * is passed to setPwd as it is.
     */
    private String token;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_asetting_pwd;
    }

    @Override
    public ASettingPwdPresenter createPresenter() {
        return new ASettingPwdPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            token = bundle.getString("token");
        }

    }


    @Override
    public boolean isSetImmersionBar() {
        return false;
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
                completeRegister();
            }
        });

        cbIsShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOrHidePwd(isChecked, cetPwd);
            }
        });
        cbIsShowPwdNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOrHidePwd(isChecked, cetAgainPwd);
            }
        });

    }

    /**
     * 显示密码或隐藏密码
     */
    private void showOrHidePwd(Boolean isChecked, EditText cet) {
        cet.setTransformationMethod(isChecked ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        cet.setSelection(cet.length());
    }

    /**
     * 完成注册
     */
    private void completeRegister() {
        String pwd = cetPwd.getText().toString();
        String againPwd = cetAgainPwd.getText().toString();

        // The length check comes first, so a short entry such as "abc" gets the length message
        // even when both fields match; equality is checked only after the length passes.
        if (!TextUtil.isLengthRange(pwd, 6, 16)) {
            toast(getResources().getString(R.string.please_input_6_16_pwd));
            return;
        }
        if (!againPwd.equals(pwd)) {
            toast(getResources().getString(R.string.pwd_different));
            return;
        }
        // Loading is shown before the call, and only setPwdSuccess or failure dismisses it.
        showLoading();
        mPresenter.setPwd(pwd, token);
    }


    @Override
    public void setPwdSuccess() {
        dismissLoading();
        toast("注册成功");
        // This activity does not call finish itself; closing screens is left to AppManager, with
        // ALoginActivity.class as the argument.
        AppManager.get().finishWithoutTarget(ALoginActivity.class);
    }
}
