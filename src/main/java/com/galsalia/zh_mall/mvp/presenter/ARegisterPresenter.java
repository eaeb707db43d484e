/*
 * Sends a registration code and submits registration for the register screen. Each request reports
 * to its own success and failed view callbacks rather than to failure().
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.ARegisterContract;
import com.galsalia.zh_mall.mvp.model.ARegisterModel;
import com.galsalia.zh_mall.mvp.view.activity.ARegisterActivity;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * The one-page register form. Its screen passes (area, code, invitation code, phone); the password
 * is set afterwards with the returned token, and the area is not kept by the backend.
 */
public class ARegisterPresenter extends BasePresenter<ARegisterActivity, ARegisterModel> implements ARegisterContract.Presenter {
    @Override
    protected ARegisterModel crateModel() {
        return new ARegisterModel();
    }

    /**
     * The arguments go to the model as type first, then phone. A success carries no data to the
     * view, and a failure goes to sendCodeFailed with the message.
     */
    @Override
    public void sendCode(String type, String phone) {
        getModel().sendCode(type, phone)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().sendCodeFailed(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().sendCodeSuccess();
                    }
                });
    }

    /**
     * The area parameter is accepted but never sent. The model receives (phone, code, null,
     * invitationCode), which reorders the screen's arguments and puts null in the third place.
     */
    @Override
    public void register(String area, String code, String invitationCode, String phone) {
        getModel().register(phone, code, null, invitationCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String errorCode, String message) {
                        getView().registerFailed(message);
                    }

                    // String.valueOf turns the data into text. A null data field becomes the
                    // four-letter string "null", not a null reference.
                    @Override
                    protected void success(HttpResult result) {
                        getView().registerSuccess(String.valueOf(result.getData()));
                    }
                });
    }
}
