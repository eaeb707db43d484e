/*
 * Drives the registration screen. Each call asks ARegisterModel for a request, passes the stream
 * through RxUtil.translate with the view, and subscribes an RxObserver1 whose error and success
 * callbacks report back to ANewRegisterActivity. sendCode and register are independent, neither
 * keeps state between calls, and any ordering between them is left to the activity.
 */
package com.galsalia.zh_mall.mvp.presenter.register;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.ARegisterContract;
import com.galsalia.zh_mall.mvp.model.ARegisterModel;
import com.galsalia.zh_mall.mvp.view.activity.register.ANewRegisterActivity;
import com.galsalia.zh_mall.net.RxObserver1;

public class ANewRegisterPresenter extends BasePresenter<ANewRegisterActivity, ARegisterModel> implements
        ARegisterContract.Presenter {

    @Override
    protected ARegisterModel crateModel() {
        // crateModel supplies the ARegisterModel that both sendCode and register reach through
        // getModel.
        return new ARegisterModel();
    }

    @Override
    public void sendCode(String type, String phone) {
        getModel().sendCode(type, phone)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String errorCode, String message) {
                        // Only the message reaches the view; errorCode is not passed on.
                        getView().sendCodeFailed(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().sendCodeSuccess();
                    }
                });
    }

    @Override
    public void register(String phone, String code, String password, String invitationCode) {
        getModel().register(phone, code, password, invitationCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String errorCode, String message) {
                        getView().registerFailed(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The response data is cast to String before it reaches registerSuccess; a
                        // null data passes through as null.
                        getView().registerSuccess((String) httpResult.getData());
                    }
                });
    }
}
