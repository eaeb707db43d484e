/*
 * Runs the invitation-code step, using the token produced by the code check in
 * AegisterCodeActivity. onRegister sends the typed invite code and that token to the presenter. On
 * codeSuccess the screen shows the returned message and opens ASettingPwdActivity with the same
 * token. onViewClicked opens a web page that explains how to get an invitation code.
 */
package com.galsalia.zh_mall.mvp.view.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.contract.register.ANewRegisterInviteCodeContract;
import com.galsalia.zh_mall.mvp.presenter.register.ARegisterInviteCodePresenter;
import com.galsalia.zh_mall.mvp.view.activity.ASettingPwdActivity;
import com.galsalia.zh_mall.mvp.view.activity.AWebViewActivity;

public class AregisterInvitationCodeActivity extends BaseMvpActivity<ARegisterInviteCodePresenter> implements ANewRegisterInviteCodeContract.View {
    Toolbar tlToolbar;
    ClearEditText cetInviteCode;
    private String token;
    private String phoneStr;

    @Override
    public ARegisterInviteCodePresenter createPresenter() {
        return new ARegisterInviteCodePresenter();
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

        // The launching intent must carry extras, and getExtras returns null otherwise, so this
        // line throws without them.
        token = getIntent().getExtras().getString("token");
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
        String inviteCode = cetInviteCode.getText().toString();
        // An empty code stops here with a toast, and any non-empty text goes to the presenter
        // unchanged.
        if (TextUtils.isEmpty(inviteCode)) {
            toast(getResources().getString(R.string.please_input_invitation_code));
            return;
        }
        showLoading();
        // The token is the same one AegisterCodeActivity forwarded, and it goes with the code so
        // the presenter can relate the invite to that registration.
        mPresenter.inviteCode(inviteCode, token);
    }

    @Override
    public void codeSuccess(String message) {
        dismissLoading();
        // The success message comes from the presenter and is shown before the password screen
        // opens.
        toast("" + message);

        Bundle bundle = new Bundle();
        // The same token received in initView is forwarded, not a new one, so the password screen
        // acts on the registration begun earlier.
        bundle.putString("token", token);
        startActivity(ASettingPwdActivity.class, bundle);
    }

    @Override
    public void codeFailed(String message) {
        dismissLoading();
        toast("" + message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invitationcode;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Only the invite-code help link is handled, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_code:
                AWebViewActivity.toThisActivity(this, "如何获取邀请码", Constants.URL.SYSTEM_ARTICLE_PROFITs);
                break;
        }
    }
}
