/*
 * Loads the children of one area for the address picker. getAreaList sends the parent id to the
 * model as given, then passes the resulting list to getAreaListSuccess unchanged and possibly
 * null, or passes the error message to failure.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.mvp.contract.order.AddressSelectorContract;
import com.galsalia.zh_mall.mvp.model.AddressSelectorModel;
import com.galsalia.zh_mall.mvp.view.activity.AddressSelectorActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

public class AddressSelectorPresenter extends BasePresenter<AddressSelectorActivity, AddressSelectorModel> implements AddressSelectorContract.Presenter {
    @Override
    protected AddressSelectorModel crateModel() {
        // Returns a new AddressSelectorModel on every call, so no model instance is reused between
        // presenters.
        return new AddressSelectorModel();
    }

    @Override
    public void getAreaList(String parentId) {
        getModel().getAreaList(parentId).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<AddressSelectorResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<AddressSelectorResult> data) {
                getView().getAreaListSuccess(data);
            }
        });
    }
}
