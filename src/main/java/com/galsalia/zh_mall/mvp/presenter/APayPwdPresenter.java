/*
 * Sends the pay password together with the old one and reports the outcome to the pay password
 * screen.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.APayPwdContract;
import com.galsalia.zh_mall.mvp.model.APayPwdModel;
import com.galsalia.zh_mall.mvp.view.activity.APayPwdActivity;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * First set-up of the pay password; complete() closes the loading on both outcomes.
 */
public class APayPwdPresenter extends BasePresenter<APayPwdActivity, APayPwdModel> implements APayPwdContract.Presenter {
    @Override
    protected APayPwdModel crateModel() {
        return new APayPwdModel();
    }

    /**
     * The arguments go to the model as payPwd first, then oldPayPwd. complete() always runs before
     * the result is reported, and the HttpResult is ignored.
     */
    @Override
    public void setPayPassword(String payPwd, String oldPayPwd) {
        getModel().setPayPassword(payPwd, oldPayPwd)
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
