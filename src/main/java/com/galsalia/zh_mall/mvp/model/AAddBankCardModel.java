/*
 * Serves the add-bank-card screen with two user-API requests, one sending a verification code and
 * one submitting the card. Each looks up the service through Http.get() on every call and returns
 * its Observable unchanged.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.AAddBankCardContract;

import io.reactivex.Observable;

public class AAddBankCardModel implements AAddBankCardContract.Model {
    @Override
    public Observable<HttpResult> sendCode(String type, String phone) {
        return Http.get().apiService(IUserApi.class).sendBankCode(type, phone);
    }

    @Override
    public Observable<HttpResult> addBank(String bankName, String cardNum, String holder, String childBankName, String phone, String code) {
        // All six strings are passed positionally, so they must keep the order addBank declares
        // them in.
        return Http.get().apiService(IUserApi.class).addBank(bankName, cardNum, holder, childBankName, phone, code);
    }
}
