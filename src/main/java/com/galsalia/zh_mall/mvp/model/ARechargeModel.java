package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.mvp.contract.ARechargeContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Supports the recharge screen: it starts a payment for an amount and a pay type, and lists the
 * user's bank cards.
 */
public class ARechargeModel implements ARechargeContract.Model {
    @Override
    public Observable<HttpResult<PayResponse>> rechargePay(double money, String payType) {
        // The amount travels as a double exactly as passed; this method does no rounding, and the
        // payment data comes back as a PayResponse.
        return Http.get().apiService(IUserApi.class).rechargePay(money, payType);
    }

    @Override
    public Observable<HttpResult<List<BankResponse>>> getBanks() {
        // This is the same getBanks request that the bank-card list and withdraw models make.
        return Http.get().apiService(IUserApi.class).getBanks();
    }
}
