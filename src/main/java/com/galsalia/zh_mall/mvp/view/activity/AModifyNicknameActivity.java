/*
 * Lets the user change their nickname. The toolbar's left button closes the screen. The right
 * button validates the text and sends it through the presenter. On success a USER_INFO_CHANGE
 * local broadcast goes out, a toast is shown and the screen closes.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.AModifyNicknameContract;
import com.galsalia.zh_mall.mvp.presenter.AModifyNicknamePresenter;

public class AModifyNicknameActivity extends BaseMvpActivity<AModifyNicknamePresenter> implements AModifyNicknameContract.View {

    Toolbar tlToolbar;
    ClearEditText etNickname;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_amodify_nickname;
    }

    @Override
    public AModifyNicknamePresenter createPresenter() {
        return new AModifyNicknamePresenter();
    }

    /**
     * Hides the loading dialog shown on submit and shows the presenter's message, leaving the
     * screen open for another try.
     */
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so leading and trailing spaces count in the text passed to
                // isLengthRange.
                String nickname = etNickname.getText().toString();
                if(TextUtil.isLengthRange(nickname, 2, 16)) {
                    hideInputMethod();
                    showLoading();
                    // Only the nickname argument is set; the other three are passed as null.
                    mPresenter.editUserInfo(null, null, nickname, null);
                } else {
                    toast("请输入长度位2-16的昵称(-_-)");
                }
            }
        });
    }


    @Override
    public void editUserInfoSuccess() {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this app for
        // USER_INFO_CHANGE get it.
        LocalBroadcastManager.getInstance(AModifyNicknameActivity.this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
        dismissLoading();
        toast("设置成功！");
        finish();
    }

}
