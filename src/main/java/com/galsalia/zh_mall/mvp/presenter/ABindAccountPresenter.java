/*
 * Drives binding a phone to an account: it requests an SMS code and submits the bind with token,
 * code, phone and invitation code. getCode uses RxObserver1 since only success matters, while
 * bindPhone uses a typed RxObserver to receive the user it then stores.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.galsalia.zh_mall.mvp.contract.ABindAccountContract;
import com.galsalia.zh_mall.mvp.model.ABindAccountModel;
import com.galsalia.zh_mall.mvp.view.activity.ABindAccountActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * The bind answers the now complete user, which is saved as the session before the main screen.
 */
public class ABindAccountPresenter extends BasePresenter<ABindAccountActivity, ABindAccountModel> implements ABindAccountContract.Presenter {
    @Override
    protected ABindAccountModel crateModel() {
        return new ABindAccountModel();
    }

    @Override
    public void getCode(String phone, String type) {
        // Arguments go to the model as phone then type; on success the view is only told the code
        // was sent.
        getModel().getCode(phone, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().getCodeSuccess();
                    }
                });
    }

    @Override
    public void bindPhone(String token, String code, String phone, String invitationCode) {
        // token, code, phone and invitationCode pass to the model in this order; a failed bind
        // stores nothing and only shows the message.
        getModel().bindPhone(token, code, phone, invitationCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(UserLoginResponse user) {
                        // setUserInfo runs first, so code reached from bindPhoneSuccess reads the
                        // bound user from the App user config.
                        App.getInstance().getUserConfig().setUserInfo(user);
                        getView().bindPhoneSuccess();
                    }
                });
    }
}
