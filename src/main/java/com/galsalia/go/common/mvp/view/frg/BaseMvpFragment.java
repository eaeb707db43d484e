/*
 * Adds a presenter to BaseFragment that lives from onCreate to onDestroy. It therefore outlives
 * view recreation and keeps its state across onDestroyView.
 */
package com.galsalia.go.common.mvp.view.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.mvp.view.IView;

/**
 * The presenter is created and attached in onCreate, before the view and initView exist.
 */
@SuppressWarnings("unchecked")
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onDestroyView, so requests keep running while only the view
        // is rebuilt.
        mPresenter.detachView();
        super.onDestroy();
    }
}
