/*
 * Interfaces of the last registration step: one untyped request and a success callback that
 * carries no data.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Last registration step: the password of the new account.
 */
public class ASettingPwdContract {
    public interface View extends IView {
        void setPwdSuccess();
    }

    public interface Model extends IModel {
        /**
         * The password goes first and the registration token second. Both are String, so a swapped
         * call still compiles.
         */
        Observable<HttpResult> setPwd(String pwd, String token);
    }

    public interface Presenter {
        void setPwd(String pwd, String token);
    }
}
