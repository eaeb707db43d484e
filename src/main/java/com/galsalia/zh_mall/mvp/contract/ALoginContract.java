/*
 * Interfaces of the login screen. Each Model login route (password, QQ, WeChat, Alipay) yields a
 * UserLoginResponse, and the Presenter mirrors them one for one. Alipay takes two calls:
 * alipayAuthor returns an auth info string, then alipayLogin sends an auth code.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import com.galsalia.zh_mall.entity.response.UserLoginResponse;

/**
 * Login by password or through QQ, WeChat or Alipay.
 */
public class ALoginContract {
    public interface View extends IView {
        void loginSuccess(UserLoginResponse userBean);

        /**
         * loginSuccess1 takes the same type as loginSuccess. Nothing in these interfaces says
         * which route reports through which callback.
         */
        void loginSuccess1(UserLoginResponse userBean);

        void zfbSuc(String authInfo);

        void zfbFailed(String msg);

        /**
         * sendCodeSuccess and getArticleTitleSuccess have no request in this contract's Model or
         * Presenter.
         */
        void sendCodeSuccess();

        void getArticleTitleSuccess(String title, int pageNum);
    }

    public interface Model extends IModel {
        Observable<HttpResult<UserLoginResponse>> loginByPwd(String phone, String pwd);

        Observable<HttpResult<UserLoginResponse>> qqLogin(String openId, String accessToken);

        Observable<HttpResult<UserLoginResponse>> weixinLogin(String code);

        /**
         * The String data of this reply is what zfbSuc hands to the View as authInfo.
         */
        Observable<HttpResult<String>> alipayAuthor();

        Observable<HttpResult<UserLoginResponse>> alipayLogin(String authCode);
    }

    public interface Presenter {
        void loginByPwd(String phone, String pwd);

        void qqLogin(String openId, String accessToken);

        void weixinLogin(String code);

        void alipayAuthor();

        void alipayLogin(String authCode);
    }
}
