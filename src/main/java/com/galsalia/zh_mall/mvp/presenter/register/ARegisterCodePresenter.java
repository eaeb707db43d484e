/*
 * Backs the verification-code step of registration: phoneCode checks a phone and code pair, and
 * getCode asks for a code to be sent. Both ask ANewRegisterCodeModel for a request, pass it
 * through RxUtil.translate with the view, and subscribe an RxObserver1 whose callbacks report to
 * AegisterCodeActivity. On error only the message is forwarded.
 */
package com.galsalia.zh_mall.mvp.presenter.register;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.register.ANewRegisterCodeContract;
import com.galsalia.zh_mall.mvp.model.register.ANewRegisterCodeModel;
import com.galsalia.zh_mall.mvp.view.activity.register.AegisterCodeActivity;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * Presenter for the code step of registration. It pairs a phone and code check with a request
 * for a verification code.
 */
public class ARegisterCodePresenter extends BasePresenter<AegisterCodeActivity, ANewRegisterCodeModel> implements
                                                                                                             ANewRegisterCodeContract.Presenter {
    @Override
    protected ANewRegisterCodeModel crateModel() {
        // Supplies the ANewRegisterCodeModel that getModel hands to both requests.
        return new ANewRegisterCodeModel();
    }

    @Override
    public void phoneCode(String phone, String code) {
        getModel().phoneCode(phone, code).compose(RxUtil.translate(getView())).subscribe(
                new RxObserver1() {
                    @Override
                    protected void error(String errorCode, String message) {
                        getView().codeFailed(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The data is turned into text with toString before it reaches
                        // codeSuccess, so codeSuccess receives a String whatever object the
                        // response carries.
                        getView().codeSuccess(httpResult.getData().toString());
                    }
                });

    }

    @Override
    public void getCode(String type, String phone) {
        getModel().getCode(type, phone).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String errorCode, String message) {
                // Send-code failures go to sendCodeFailed rather than codeFailed, so the view can
                // tell the two requests apart.
                getView().sendCodeFailed(message);
            }

            @Override
            protected void success(HttpResult httpResult) {
                getView().sendCodeSuccess();
            }
        });
    }
}
