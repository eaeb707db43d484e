package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.APayPwdContract;

import io.reactivex.Observable;

/**
 * Sets the pay password in two ways: with the old pay password, or with a token in place of the
 * old password.
 */
public class APayPwdModel implements APayPwdContract.Model {
    @Override
    public Observable<HttpResult> setPayPassword(String payPwd, String oldPayPwd) {
        // Takes the new pay password first and the old one second.
        return Http.get().apiService(IUserApi.class).setPayPassword(payPwd, oldPayPwd);
    }

    @Override
    public Observable<HttpResult> setPayPassword1(String token, String payPwd) {
        // setPayPassword1 goes to resetPayPassword and puts the token before the password, the
        // reverse of the pair above.
        return Http.get().apiService(IUserApi.class).resetPayPassword(token, payPwd);
    }
}
