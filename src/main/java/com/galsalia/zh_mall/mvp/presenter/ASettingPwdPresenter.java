/*
 * Sets a password using a token and tells the password setting screen whether the request
 * succeeded.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.ASettingPwdContract;
import com.galsalia.zh_mall.mvp.model.ASettingPwdModel;
import com.galsalia.zh_mall.mvp.view.activity.ASettingPwdActivity;
import com.galsalia.zh_mall.net.RxObserver1;

public class ASettingPwdPresenter extends BasePresenter<ASettingPwdActivity, ASettingPwdModel> implements ASettingPwdContract.Presenter {
    @Override
    protected ASettingPwdModel crateModel() {
        return new ASettingPwdModel();
    }

    /**
     * pwd and token go to the model in that order. The HttpResult is ignored, and neither path
     * calls complete().
     */
    @Override
    public void setPwd(String pwd, String token) {
        getModel().setPwd(pwd, token)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().setPwdSuccess();
                    }
                });
    }
}
