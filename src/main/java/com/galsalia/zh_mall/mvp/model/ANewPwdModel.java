package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.ANewPwdContract;

import io.reactivex.Observable;

/**
 * Sends a new login password along with a token to the user API's reset endpoint.
 */
public class ANewPwdModel implements ANewPwdContract.Model {
    @Override
    public Observable<HttpResult> resetPassword(String pwd, String token) {
        // The password comes before the token.
        return Http.get().apiService(IUserApi.class).resetPassword(pwd, token);
    }
}
