package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Registration: the SMS code request and the one-page register form (its data is the token for
 * setting the password).
 */
public class ARegisterContract {
    public interface View extends IView {
        void sendCodeSuccess();

        void sendCodeFailed(String message);

        void registerSuccess(String token);

        void registerFailed(String message);
    }

    public interface Model extends IModel {
        Observable<HttpResult> sendCode(String type, String phone);

        Observable<HttpResult> register(String phone, String code, String password, String invitationCode);
    }

    public interface Presenter {
        void sendCode(String type, String phone);

        void register(String phone, String code, String password, String invitationCode);
    }
}
