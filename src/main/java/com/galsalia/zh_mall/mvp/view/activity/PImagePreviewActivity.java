/*
 * Preview screen with no behaviour beyond the base activity: it supplies its layout and presenter,
 * and on a presenter failure hides the loading indicator and shows the message as a toast.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.PImagePreviewContract;
import com.galsalia.zh_mall.mvp.presenter.PImagePreviewPresenter;

/**
 * 类描述：图片预览
 */
public class PImagePreviewActivity extends BaseMvpActivity<PImagePreviewPresenter> implements PImagePreviewContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pimage_preview;
    }

    @Override
    public PImagePreviewPresenter createPresenter() {
        return new PImagePreviewPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }
}
