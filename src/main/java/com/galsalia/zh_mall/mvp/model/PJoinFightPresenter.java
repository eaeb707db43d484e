/*
 * Drives the join-team page: each method asks PJoinFightModel for an observable, composes it with
 * RxUtil.translate for the view, and routes the result to view callbacks. Errors reach the view
 * through failure with the server message only. The fill-order flow calls complete afterwards on
 * both outcomes, while the team-info flow reports just success or failure and never calls
 * complete.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.mvp.contract.PJoinFightContract;
import com.galsalia.zh_mall.mvp.view.activity.PJoinFightActivity;
import com.galsalia.zh_mall.net.RxObserver;

/**
 * Presenter of the join-team page (in the model package, where PJoinFightActivity imports it).
 */
public class PJoinFightPresenter extends BasePresenter<PJoinFightActivity, PJoinFightModel> implements PJoinFightContract.Presenter {
    @Override
    protected PJoinFightModel crateModel() {
        // Builds a new model on every call; the model keeps no state of its own.
        return new PJoinFightModel();
    }

    @Override
    public void joinTeamInfo(long teamId) {
        getModel().joinTeamInfo(teamId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<JoinFightResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(JoinFightResponse data) {
                        getView().joinTeamInfoSuccess(data);
                    }
                });
    }

    @Override
    public void fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, final Integer orderType) {
        // orderType is final so the anonymous observer can hand it back to the view with the
        // fill-order result, letting the view tell which order type this response belongs to.
        getModel().fillOrder(promotionId, amount, skuId, teamId, orderType).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<FillOrderResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                        getView().complete();
                    }

                    @Override
                    protected void success(FillOrderResponse data) {
                        getView().fillOrderSuccess(data, orderType);
                        getView().complete();
                    }
                });
    }
}
