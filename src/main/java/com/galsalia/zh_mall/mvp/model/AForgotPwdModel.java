package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.AForgotPwdContract;

import io.reactivex.Observable;

/**
 * Backs the forgot-password screen: it sends an SMS code, then submits that code and the phone
 * number.
 */
public class AForgotPwdModel implements AForgotPwdContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phone, String type) {
        return Http.get().apiService(IUserApi.class).sendSmsCode(phone, type);
    }

    @Override
    public Observable<HttpResult<String>> forgetPassword(String code, String phone) {
        // The code comes before the phone here, and the result carries a String rather than an
        // empty HttpResult.
        return Http.get().apiService(IUserApi.class).forgetPassword(code, phone);
    }
}
