/*
 * Backs the payment screen: it starts a payment for an order with a chosen pay mode, pays from
 * balance, and loads the user info and bank cards the screen needs, mixing calls to the order and
 * user API services.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.OPayContract;

import io.reactivex.Observable;

import java.util.List;

public class OPayModel implements OPayContract.Model {
    @Override
    public Observable<HttpResult<PayResponse>> getOrderPay(long id, String payModel) {
        // payModel is a free string forwarded untouched; this model does not restrict it to known
        // values.
        return Http.get().apiService(IOrderApi.class).getOrderPay(id, payModel);
    }

    /**
     * requireSign is the 6-digit pay password.
     */
    @Override
    public Observable<HttpResult<PayResponse>> balancePay(long id, String requireSign) {
        return Http.get().apiService(IOrderApi.class).balancePay(id, requireSign);
    }

    @Override
    public Observable<HttpResult<UserInfoResult>> getUserMyInfo() {
        // Goes to IUserApi rather than IOrderApi, unlike the two pay calls above.
        return Http.get().apiService(IUserApi.class).getUserMyInfo();
    }

    @Override
    public Observable<HttpResult<List<BankResponse>>> getBanks() {
        return Http.get().apiService(IUserApi.class).getBanks();
    }
}
