/*
 * Fetches the team list for one goods item by its id. The response goes to getTeamSuccess
 * unchanged and possibly null, or the error message goes to failure.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.FightListResponse;
import com.galsalia.zh_mall.mvp.contract.PFightListContract;
import com.galsalia.zh_mall.mvp.model.PFightListModel;
import com.galsalia.zh_mall.mvp.view.activity.PFightListActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class PFightListPresenter extends BasePresenter<PFightListActivity, PFightListModel> implements PFightListContract.Presenter {
    @Override
    protected PFightListModel crateModel() {
        return new PFightListModel();
    }

    @Override
    public void getTeamList(long goodsId) {
        // Each call issues a new request; nothing is cached in the presenter between calls.
        getModel().getTeamList(goodsId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<FightListResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(FightListResponse data) {
                        getView().getTeamSuccess(data);
                    }
                });
    }
}
