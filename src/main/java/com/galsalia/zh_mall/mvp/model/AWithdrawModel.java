package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.AWithdrawContract;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Handles withdrawals and what they depend on: the bank card list, the user's info and binding an
 * Alipay account. Binding takes two requests: bindingAlipay returns a String, and
 * bindingAlipayResult then sends back a card String. Every call is independent and returns the
 * service Observable unchanged.
 */
public class AWithdrawModel implements AWithdrawContract.Model {
    @Override
    public Observable<HttpResult> withdraw(Integer type, BigDecimal amount, String identifying, long bankId) {
        // The amount stays a BigDecimal all the way to the service, so no floating-point rounding
        // happens here; type, identifying and bankId are forwarded in order.
        return Http.get().apiService(IUserApi.class).withdraw(type, amount, identifying, bankId);
    }

    @Override
    public Observable<HttpResult<String>> bindingAlipay() {
        return Http.get().apiService(IUserApi.class).bindingAlipay();
    }

    @Override
    public Observable<HttpResult> bindingAlipayResult(String card) {
        // Receives the card String as the second half of the binding requests.
        return Http.get().apiService(IUserApi.class).bindingAlipayResult(card);
    }

    @Override
    public Observable<HttpResult<List<BankResponse>>> getBanks() {
        // This is the same getBanks request made by the recharge and bank-card list models.
        return Http.get().apiService(IUserApi.class).getBanks();
    }

    @Override
    public Observable<HttpResult<UserInfoResult>> getUserMyInfo() {
        return Http.get().apiService(IUserApi.class).getUserMyInfo();
    }
}
