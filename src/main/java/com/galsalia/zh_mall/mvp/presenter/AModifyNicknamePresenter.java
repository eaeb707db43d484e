/*
 * Saves a new nickname for the nickname screen. It goes through AUserInfoModel, the same model the
 * user info screen uses to edit the profile.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.AModifyNicknameContract;
import com.galsalia.zh_mall.mvp.model.AUserInfoModel;
import com.galsalia.zh_mall.mvp.view.activity.AModifyNicknameActivity;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * Saves the nickname through the user info edit, which takes the nickname first.
 */
public class AModifyNicknamePresenter extends BasePresenter<AModifyNicknameActivity, AUserInfoModel> implements AModifyNicknameContract.Presenter {
    @Override
    protected AUserInfoModel crateModel() {
        return new AUserInfoModel();
    }

    /**
     * The parameters arrive in a different order from the model call and are reordered before
     * sending. For example, editUserInfo("a.jpg", "1", "Tom", null) sends nickName "Tom", fileName
     * "a.jpg", genderCode "1" and birthday null. Neither path calls complete().
     */
    @Override
    public void editUserInfo(String fileName, String genderCode, String nickName, String birthday) {
        getModel().editUserInfo(nickName, fileName, genderCode, birthday)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().editUserInfoSuccess();
                    }
                });
    }
}
