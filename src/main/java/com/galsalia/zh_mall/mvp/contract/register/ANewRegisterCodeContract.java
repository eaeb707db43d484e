/*
 * Interfaces of registration step 2. getCode asks for an SMS code and phoneCode checks it. Each
 * request has its own success callback and a failure callback with a message.
 */
package com.galsalia.zh_mall.mvp.contract.register;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Registration step 2: the SMS code is checked and a registration token comes back.
 */
public class ANewRegisterCodeContract {
    public interface View extends IView {
        /**
         * codeSuccess takes a String token, yet phoneCode returns an untyped HttpResult, so the
         * token must be read from the raw result.
         */
        void codeSuccess(String token);

        void codeFailed(String message);

        void sendCodeSuccess();

        void sendCodeFailed(String message);
    }

    public interface Model extends IModel {
        Observable<HttpResult> phoneCode(String phone, String code);

        /**
         * getCode takes type before phone, the reverse of the forgot-password contract.
         */
        Observable<HttpResult> getCode(String type, String phone);
    }

    public interface Presenter {
        void phoneCode(String phone, String code);

        void getCode(String type, String phone);
    }
}
