/*
 * Fetches the user's relations in one request and hands the RelationResponse, or the error
 * message, to the distribution screen.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.bank.RelationResponse;
import com.galsalia.zh_mall.mvp.contract.ADistributionContract;
import com.galsalia.zh_mall.mvp.model.ADistributionModel;
import com.galsalia.zh_mall.mvp.view.activity.ADistributionActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class ADistributionPresenter extends BasePresenter<ADistributionActivity, ADistributionModel> implements ADistributionContract.Presenter {
    @Override
    protected ADistributionModel crateModel() {
        return new ADistributionModel();
    }

    /**
     * complete() runs first on both paths, before the response or the failure message reaches the
     * view. The response is passed on as received, including null.
     */
    @Override
    public void getRelations() {
        getModel().getRelations()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<RelationResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(RelationResponse response) {
                        getView().complete();
                        getView().getRelationsSuccess(response);
                    }
                });
    }
}
