/*
 * Lists bank cards and deletes a selection of them. Listing uses a typed RxObserver and calls
 * complete after both outcomes; deleting uses RxObserver1 because its result is an untyped
 * HttpResult, and it reports only failure or success.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.mvp.contract.ABankCardListContract;
import com.galsalia.zh_mall.mvp.model.ABankCardListModel;
import com.galsalia.zh_mall.mvp.view.activity.ABankCardListActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class ABankCardListPresenter extends BasePresenter<ABankCardListActivity, ABankCardListModel> implements ABankCardListContract.Presenter {
    @Override
    protected ABankCardListModel crateModel() {
        return new ABankCardListModel();
    }

    @Override
    public void getBanks() {
        getModel().getBanks().compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<BankResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
                getView().complete();
            }

            @Override
            protected void success(List<BankResponse> data) {
                // The list is handed over as received, with no null replacement here, unlike the
                // balance details presenter.
                getView().getBanksSuccess(data);
                getView().complete();
            }
        });
    }

    @Override
    public void deleteBanks(List<Integer> ids) {
        // ids is passed as given, so an empty list still makes a request; the view learns of
        // success only through deleteBanksSuccess, and no complete follows.
        getModel().deleteBanks(ids).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().deleteBanksSuccess();
            }
        });
    }
}
