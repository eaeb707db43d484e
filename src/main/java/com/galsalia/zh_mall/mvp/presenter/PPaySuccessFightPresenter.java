/*
 * Runs two independent requests for the PPaySuccessFight activity: team info by teamId, and share
 * data for a goods id. Each request composes with RxUtil.translate, sends errors to failure and
 * forwards the response unchanged, null included, to its own success callback. The two requests
 * share no state, so they can run in either order or side by side.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.mvp.contract.PPaySuccessFightContract;
import com.galsalia.zh_mall.mvp.model.PPaySuccessFightModel;
import com.galsalia.zh_mall.mvp.view.activity.PPaySuccessFightActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class PPaySuccessFightPresenter extends BasePresenter<PPaySuccessFightActivity, PPaySuccessFightModel> implements PPaySuccessFightContract.Presenter {
    @Override
    protected PPaySuccessFightModel crateModel() {
        return new PPaySuccessFightModel();
    }

    @Override
    public void joinTeamInfo(long teamId) {
        // teamId is a primitive long, so it can never arrive null here.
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
    public void getGoodsShare(long goodsId) {
        // The call shape and view callback match getGoodsShare on the product details page, but
        // the request goes through this screen's own model.
        getModel().getGoodsShare(goodsId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<GoodsShareResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(GoodsShareResponse data) {
                        getView().getGoodsShareSuccess(data);
                    }
                });
    }
}
