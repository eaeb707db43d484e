/*
 * Interfaces of setting a new login password, with a success callback that carries no data.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Forgot password step 2: the new login password for the reset token.
 */
public class ANewPwdContract {
    public interface View extends IView {
        void resetPasswordSuccess();
    }

    public interface Model extends IModel {
        /**
         * Password first, reset token second. Both are String, so a swapped call still compiles.
         */
        Observable<HttpResult> resetPassword(String pwd, String token);
    }

    public interface Presenter {
        void resetPassword(String pwd, String token);
    }
}
