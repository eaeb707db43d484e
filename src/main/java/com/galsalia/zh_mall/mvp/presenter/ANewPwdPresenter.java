/*
 * Sends a new login password together with a token and tells the new password screen whether the
 * request succeeded.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.ANewPwdContract;
import com.galsalia.zh_mall.mvp.model.ANewPwdModel;
import com.galsalia.zh_mall.mvp.view.activity.ANewPwdActivity;
import com.galsalia.zh_mall.net.RxObserver1;

public class ANewPwdPresenter extends BasePresenter<ANewPwdActivity, ANewPwdModel> implements ANewPwdContract.Presenter {
    @Override
    protected ANewPwdModel crateModel() {
        return new ANewPwdModel();
    }

    /**
     * pwd and token go to the model in that order. The HttpResult on success is ignored, and
     * neither path calls complete().
     */
    @Override
    public void resetPassword(String pwd, String token) {
        getModel().resetPassword(pwd, token)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().resetPasswordSuccess();
                    }
                });
    }
}
