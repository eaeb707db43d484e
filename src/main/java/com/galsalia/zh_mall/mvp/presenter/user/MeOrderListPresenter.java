/*
 * Loads one page of the user's orders for MeOrderListFragment. getOrderList asks MeOrderListModel
 * for the page filtered by status, passes it through RxUtil.translate with the view, and reports
 * through an RxObserver1.
 */
package com.galsalia.zh_mall.mvp.presenter.user;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.MeOrderListContract;
import com.galsalia.zh_mall.mvp.model.MeOrderListModel;
import com.galsalia.zh_mall.mvp.view.fragment.MeOrderListFragment;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class MeOrderListPresenter extends BasePresenter<MeOrderListFragment, MeOrderListModel> implements
                                                                                                MeOrderListContract.Presenter {
    @Override
    protected MeOrderListModel crateModel() {
        return new MeOrderListModel();
    }

    @Override
    public void getOrderList(String status, Integer page, Integer size) {
        // Returns before building the request when no view is attached, so no request is made for
        // a detached fragment.
        if (getView() == null)
            return;
        getModel().getOrderList(status, page, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String errorCode, String message) {
                        // complete runs first in both callbacks, so the fragment is told the
                        // request has ended whether it failed or succeeded.
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().complete();
                        // A null data still calls complete but skips getOrderListSuccess, so the
                        // list is left as it was.
                        if (httpResult.getData() != null)
                            getView().getOrderListSuccess((List) httpResult.getData());
                    }
                });
    }
}
