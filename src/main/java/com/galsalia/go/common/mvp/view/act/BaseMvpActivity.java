package com.galsalia.go.common.mvp.view.act;

import android.os.Bundle;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.mvp.view.IView;

/**
 * The presenter is created and attached before BaseActivity.onCreate, because initView and
 * initData already use it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
