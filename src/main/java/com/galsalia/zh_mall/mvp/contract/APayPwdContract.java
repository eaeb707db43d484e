package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Pay password: first set-up (logged in) or a new one with the token of the SMS check.
 */
public class APayPwdContract {
    public interface View extends IView {
        void setPayPasswordSuccess();

        void complete();
    }

    public interface Model extends IModel {
        Observable<HttpResult> setPayPassword(String payPwd, String oldPayPwd);

        Observable<HttpResult> setPayPassword1(String token, String payPwd);
    }

    public interface Presenter {
        void setPayPassword(String payPwd, String oldPayPwd);
    }
}
