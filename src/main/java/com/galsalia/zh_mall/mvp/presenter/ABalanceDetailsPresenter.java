/*
 * Loads pages of balance records for a given type and hands them to the view, followed by
 * complete. The model call is composed with RxUtil.translate and observed with a typed RxObserver,
 * so success receives the list directly.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailsContract;
import com.galsalia.zh_mall.mvp.model.ABalanceDetailsModel;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the balance details activity and its tab fragments, so the view is the contract's.
 * complete() follows both outcomes, because failure() does not stop the refresh indicators.
 */
public class ABalanceDetailsPresenter extends BasePresenter<ABalanceDetailsContract.View, ABalanceDetailsModel> implements ABalanceDetailsContract.Presenter {
    @Override
    protected ABalanceDetailsModel crateModel() {
        return new ABalanceDetailsModel();
    }

    @Override
    public void getABalanceDetails(int page, int pageSize, int type) {
        // page, pageSize and type pass to the model unchanged; this presenter keeps no paging
        // state, so the view tracks which page comes next.
        getModel().getABalanceDetails(page, pageSize, type).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<BalanceListResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
                getView().complete();
            }

            @Override
            protected void success(List<BalanceListResponse> data) {
                // A null body becomes an empty list, so the view always gets a non-null list and
                // can treat it like an empty page.
                getView().getABalanceDetailsSuccess(data == null ? new ArrayList<>() : data);
                getView().complete();
            }
        });
    }
}
