/*
 * Loads the team-buy goods list one page at a time. The model builds the request from page and
 * pageSize, RxUtil.translate binds it to the activity, and the RxObserver hands the typed list or
 * the error message back to FightActivity.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.FightGoodsResponse;
import com.galsalia.zh_mall.mvp.contract.FightContract;
import com.galsalia.zh_mall.mvp.model.FightModel;
import com.galsalia.zh_mall.mvp.view.activity.FightActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

public class FightPresenter extends BasePresenter<FightActivity, FightModel> implements FightContract.Presenter {
    @Override
    protected FightModel crateModel() {
        return new FightModel();
    }

    @Override
    public void getTeamBuyGoodsResult(int page, final int pageSize) {
        getModel().getTeamBuyGoodsResult(page, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<FightGoodsResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message reaches the view; the error code is dropped here.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<FightGoodsResponse> o) {
                        // The list goes to the view as received, and an empty page is passed
                        // through like any other.
                        getView().getTeamBuyGoodsResultSuccess(o);
                    }
                });
    }
}
