package com.galsalia.go.common.mvp.presenter;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * V is the concrete screen class. getView() is null while no view is attached; detaching also
 * disposes the requests composed with RxUtil.translate for that view.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> {

    private V mView;
    private M mModel;

    protected abstract M crateModel();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        RxUtil.dispose(mView);
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        if (mModel == null) {
            mModel = crateModel();
        }
        return mModel;
    }
}
