/*
 * Interfaces of forgot-password step 1. The screen first requests an SMS code, then sends that
 * code with the phone. The String data of the second reply reaches the View as the reset token.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Forgot password step 1: an SMS code for the phone gives a reset token.
 */
public class AForgotPwdContract {
    public interface View extends IView {
        void getCodeSuccess();

        void forgetPasswordSuccess(String resetToken);
    }

    public interface Model extends IModel {
        /**
         * getCode takes phone before type, the reverse of sendCode in other contracts, so check
         * argument order when calling.
         */
        Observable<HttpResult> getCode(String phone, String type);

        Observable<HttpResult<String>> forgetPassword(String code, String phone);
    }

    public interface Presenter {
        void getCode(String phone, String type);

        void forgetPassword(String code, String phone);
    }
}
