/*
 * Loads the user's info for the balance page through ABalanceModel and passes it to the view.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.ABalanceContract;
import com.galsalia.zh_mall.mvp.model.ABalanceModel;
import com.galsalia.zh_mall.mvp.view.activity.ABalanceActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class ABalancePresenter extends BasePresenter<ABalanceActivity, ABalanceModel> implements ABalanceContract.Presenter {
    @Override
    protected ABalanceModel crateModel() {
        // Creates a new model per call.
        return new ABalanceModel();
    }

    @Override
    public void getUserMyInfo() {
        // On success the view first gets complete and then the user info; on error only failure is
        // called, so complete is not reached.
        getModel().getUserMyInfo().compose(RxUtil.translate(getView())).subscribe(new RxObserver<UserInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(UserInfoResult data) {
                getView().complete();
                getView().getUserMyInfoSuccess(data);
            }
        });
    }
}
