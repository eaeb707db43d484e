package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.ARegisterContract;

import io.reactivex.Observable;

/**
 * Backs registration: it sends an SMS code, then registers with the phone, code, password and
 * invitation code.
 */
public class ARegisterModel implements ARegisterContract.Model {
    @Override
    public Observable<HttpResult> sendCode(String type, String phone) {
        // The contract passes type first, but sendSmsCode expects phone first, so the arguments
        // are swapped here.
        return Http.get().apiService(IUserApi.class).sendSmsCode(phone, type);
    }

    @Override
    public Observable<HttpResult> register(String phone, String code, String password, String invitationCode) {
        // The result is an empty HttpResult, so no login data comes back from registering.
        return Http.get().apiService(IUserApi.class).register(phone, code, password, invitationCode);
    }
}
