package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.ABindAccountContract;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;

import io.reactivex.Observable;

/**
 * Runs the phone-binding flow: one request sends an SMS code, and the other binds the phone and
 * returns a login response.
 */
public class ABindAccountModel implements ABindAccountContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phone, String type) {
        return Http.get().apiService(IUserApi.class).sendSmsCode(phone, type);
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> bindPhone(String token, String code, String phone, String invitationCode) {
        // Forwards the token, code, phone and invitation code in that order; a success yields a
        // UserLoginResponse like the login requests do.
        return Http.get().apiService(IUserApi.class).bindPhone(token, code, phone, invitationCode);
    }
}
