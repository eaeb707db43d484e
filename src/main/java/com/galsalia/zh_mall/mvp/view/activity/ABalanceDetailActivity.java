package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailContract;
import com.galsalia.zh_mall.mvp.presenter.ABalanceDetailPresenter;

/**
 * Screen holding only a toolbar whose back button closes it. failure() hides the loading indicator
 * and shows the error.
 */
public class ABalanceDetailActivity extends BaseMvpActivity<ABalanceDetailPresenter> implements ABalanceDetailContract.View {

    Toolbar tlToolbar;

    @Override
    public ABalanceDetailPresenter createPresenter() {
        return new ABalanceDetailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abalance_detail;
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The back listener is set in initView, which relies on tlToolbar being bound before
        // initView runs.
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
