/*
 * A screen that only gives the base MVP activity its layout and presenter, and on failure hides
 * the loading indicator and shows the message as a toast.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.HSearchResultContract;
import com.galsalia.zh_mall.mvp.presenter.HSearchResultPresenter;

public class HSearchResultActivity extends BaseMvpActivity<HSearchResultPresenter> implements HSearchResultContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hsearch_result;
    }


    @Override
    public HSearchResultPresenter createPresenter() {
        return new HSearchResultPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }
}
