/*
 * Handles the SMS step of registration: requesting a code for a phone and checking the code
 * entered, both through the user API.
 */
package com.galsalia.zh_mall.mvp.model.register;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.register.ANewRegisterCodeContract;

import io.reactivex.Observable;

public class ANewRegisterCodeModel implements ANewRegisterCodeContract.Model {
    @Override
    public Observable<HttpResult> phoneCode(String phone, String code) {
        return Http.get().apiService(IUserApi.class).checkRegisterCode(phone, code);
    }

    @Override
    public Observable<HttpResult> getCode(String type, String phone) {
        // The arguments are swapped on the way: this method takes type then phone, while
        // sendSmsCode receives phone then type.
        return Http.get().apiService(IUserApi.class).sendSmsCode(phone, type);
    }
}
