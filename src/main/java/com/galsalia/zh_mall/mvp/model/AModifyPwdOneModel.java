/*
 * Gives the first pay-password step its two requests: send an SMS code, then check that code
 * against the phone.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.user.AModifyPwdOneContract;

import io.reactivex.Observable;

public class AModifyPwdOneModel implements AModifyPwdOneContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phone, String type) {
        // Uses the same sendSmsCode endpoint as the register, forgot-password and bind-account
        // models; the type argument tells the requests apart.
        return Http.get().apiService(IUserApi.class).sendSmsCode(phone, type);
    }

    @Override
    public Observable<HttpResult<String>> phoneCode(String phone, String code) {
        // phoneCode is served by checkPayPasswordCode, whose String result is what the contract's
        // View gets as the token.
        return Http.get().apiService(IUserApi.class).checkPayPasswordCode(phone, code);
    }
}
