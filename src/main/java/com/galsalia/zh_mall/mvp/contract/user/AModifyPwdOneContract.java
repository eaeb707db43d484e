/*
 * Groups what the first pay-password step needs: the presenter takes the two user actions and runs
 * the matching model request. The outcome comes back through one success/failure pair on the View
 * per request.
 */
package com.galsalia.zh_mall.mvp.contract.user;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Changing the pay password, step 1: the SMS code to the user's own phone gives a token.
 */
public class AModifyPwdOneContract {
    public interface View extends IView {
        void getCodeSuccess();

        void getCodeFailed(String msg);

        /**
         * Receives the String carried by the HttpResult<String> that the model's phoneCode
         * returns.
         */
        void codeSuccess(String token);

        void codeFailed(String msg);
    }

    public interface Model extends IModel {
        Observable<HttpResult> getCode(String phone, String type);

        Observable<HttpResult<String>> phoneCode(String phone, String code);
    }

    public interface Presenter {
        void getCode(String phone, String type);

        void phoneCode(String phone, String code);
    }
}
