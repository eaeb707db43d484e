/*
 * Loads the user's details, fetches an upload token for a picked image, and saves edited profile
 * fields. The view drives the order. getToken returns the LocalMedia it was given along with the
 * token, so the view holds the picked file and the token together. editUserInfo then sends the
 * nickName, fileName, genderCode and birthday.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.user.UserDetailInfoResult;
import com.galsalia.zh_mall.mvp.contract.AUserInfoContract;
import com.galsalia.zh_mall.mvp.model.AUserInfoModel;
import com.galsalia.zh_mall.mvp.view.activity.AUserInfoActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;
import com.luck.picture.lib.entity.LocalMedia;

public class AUserInfoPresenter extends BasePresenter<AUserInfoActivity, AUserInfoModel> implements AUserInfoContract.Presenter {
    @Override
    protected AUserInfoModel crateModel() {
        return new AUserInfoModel();
    }

    /**
     * The UserDetailInfoResult goes to getUserInfoSuccess as received, and complete() is not
     * called on either path.
     */
    @Override
    public void getUserInfo() {
        getModel().getUserInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserDetailInfoResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(UserDetailInfoResult info) {
                        getView().getUserInfoSuccess(info);
                    }
                });
    }

    /**
     * localMedia is never sent to the model. The observer captures it and hands it back to
     * getTokenSuccess beside the QiniuTokenResult.
     */
    @Override
    public void getToken(LocalMedia localMedia) {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(QiniuTokenResult token) {
                        getView().getTokenSuccess(token, localMedia);
                    }
                });
    }

    /**
     * The parameters go to the model in the same order they arrive. Only this method calls
     * complete(), always before reporting the failure or the success.
     */
    @Override
    public void editUserInfo(String nickName, String fileName, String genderCode, String birthday) {
        getModel().editUserInfo(nickName, fileName, genderCode, birthday)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().complete();
                        getView().editUserInfoSuccess();
                    }
                });
    }
}
