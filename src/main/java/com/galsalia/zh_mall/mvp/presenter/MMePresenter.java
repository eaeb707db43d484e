/*
 * Loads the current user's info for the "me" fragment. complete is called before either outcome so
 * the refresh ends, then either the message goes to failure or the non-null info goes to
 * getUserMyInfoSuccess.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.MMeContract;
import com.galsalia.zh_mall.mvp.model.MMeModel;
import com.galsalia.zh_mall.mvp.view.fragment.MMeFragment;
import com.galsalia.zh_mall.net.RxObserver;

public class MMePresenter extends BasePresenter<MMeFragment, MMeModel> implements MMeContract.Presenter {
    @Override
    protected MMeModel crateModel() {
        return new MMeModel();
    }

    @Override
    public void getUserMyInfo() {
        getModel().getUserMyInfo().compose(RxUtil.translate(getView())).subscribe(new RxObserver<UserInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().complete();
                getView().failure(message);
            }

            @Override
            protected void success(UserInfoResult data) {
                getView().complete();
                // A null result still ends the refresh but leaves the info callback uncalled.
                if (data != null) getView().getUserMyInfoSuccess(data);
            }
        });
    }
}
