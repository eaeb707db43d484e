package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.ASettingPwdContract;

import io.reactivex.Observable;

/**
 * Sets a password for a newly registered account with a single user-API request.
 */
public class ASettingPwdModel implements ASettingPwdContract.Model {
    @Override
    public Observable<HttpResult> setPwd(String pwd, String token) {
        // setPwd is served by setRegisterPassword, with the password before the token.
        return Http.get().apiService(IUserApi.class).setRegisterPassword(pwd, token);
    }
}
