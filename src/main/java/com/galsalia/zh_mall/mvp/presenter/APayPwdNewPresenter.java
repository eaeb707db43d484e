/*
 * Sets a new pay password using a token and reports the outcome to the new pay password screen.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.model.APayPwdModel;
import com.galsalia.zh_mall.mvp.view.activity.pwd.ANewPayPwdActivity;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * A new pay password with the token of the SMS check (changing it).
 */
public class APayPwdNewPresenter extends BasePresenter<ANewPayPwdActivity, APayPwdModel> {
    @Override
    protected APayPwdModel crateModel() {
        return new APayPwdModel();
    }

    /**
     * The token comes first here, whereas APayPwdPresenter.setPayPassword takes (payPwd,
     * oldPayPwd). This public method belongs to no contract interface. complete() runs before the
     * failure message and before setPayPasswordSuccess.
     */
    public void setPayPassword1(String token, String payPwd) {
        getModel().setPayPassword1(token, payPwd)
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
                        getView().setPayPasswordSuccess();
                    }
                });
    }
}
