package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.ALoginContract;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;

import io.reactivex.Observable;

/**
 * Gathers the login requests: phone and password, two third-party sign-ins by token or code, and a
 * pair of requests for the Alipay route. One of that pair fetches a String of auth info, and the
 * other logs in with an auth code. Each request is independent, and the model does not chain them.
 */
public class ALoginModel implements ALoginContract.Model {
    @Override
    public Observable<HttpResult<UserLoginResponse>> loginByPwd(String phone, String pwd) {
        return Http.get().apiService(IUserApi.class).loginByPwd(phone, pwd);
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> qqLogin(String openId, String accessToken) {
        return Http.get().apiService(IUserApi.class).qqLogin(openId, accessToken);
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> weixinLogin(String code) {
        return Http.get().apiService(IUserApi.class).weixinLogin(code);
    }

    @Override
    public Observable<HttpResult<String>> alipayAuthor() {
        // The contract's alipayAuthor name maps onto alipayAuthInfo, which returns only a String
        // and no user data.
        return Http.get().apiService(IUserApi.class).alipayAuthInfo();
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> alipayLogin(String authCode) {
        // Shares the UserLoginResponse result type with the other login paths, so callers can
        // handle every successful login the same way.
        return Http.get().apiService(IUserApi.class).alipayLogin(authCode);
    }
}
