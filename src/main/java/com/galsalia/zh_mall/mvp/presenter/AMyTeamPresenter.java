/*
 * Fetches the next level of relations for a given user id and hands the result to the team screen.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.bank.RelationNextResponse;
import com.galsalia.zh_mall.mvp.contract.AMyTeamContract;
import com.galsalia.zh_mall.mvp.model.AMyTeamModel;
import com.galsalia.zh_mall.mvp.view.activity.AMyTeamActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class AMyTeamPresenter extends BasePresenter<AMyTeamActivity, AMyTeamModel> implements AMyTeamContract.Presenter {
    @Override
    protected AMyTeamModel crateModel() {
        return new AMyTeamModel();
    }

    /**
     * userId goes to the model unchanged. complete() runs first on both paths, and the response or
     * the message is delivered after it.
     */
    @Override
    public void getRelationNext(int userId) {
        getModel().getRelationNext(userId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<RelationNextResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(RelationNextResponse response) {
                        getView().complete();
                        getView().getRelationNextSuccess(response);
                    }
                });
    }
}
