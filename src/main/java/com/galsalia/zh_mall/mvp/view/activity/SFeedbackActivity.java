/*
 * Collects free-text feedback and submits it through SFeedbackPresenter. The toolbar's right
 * action checks the text, hides the keyboard, shows a loading indicator and calls the presenter.
 * The presenter answers through failure or feedbackSuccess, and each of these dismisses the
 * indicator; success also closes the screen.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.SFeedbackContract;
import com.galsalia.zh_mall.mvp.presenter.SFeedbackPresenter;

public class SFeedbackActivity extends BaseMvpActivity<SFeedbackPresenter> implements SFeedbackContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    public SFeedbackPresenter createPresenter() {
        return new SFeedbackPresenter();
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
                // Only an empty field is refused. Whitespace-only text passes TextUtils.isEmpty
                // and is sent as is.
                String content = etFeedback.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入反馈意见");
                } else {
                    hideInputMethod();
                    showLoading();
                    mPresenter.feedback(content, null);
                }
            }
        });
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void getTokenSuccess(String token, LocalMedia path) {/* TO DO NOTHING */ }

    @Override
    public void feedbackSuccess() {
        dismissLoading();
        toast("提交反馈意见成功");
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sfeedback;
    }
}
