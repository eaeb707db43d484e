/*
 * Loads one page of the balance log from the user API and returns the typed list result unchanged.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class ABalanceDetailsModel implements ABalanceDetailsContract.Model {
    @Override
    public Observable<HttpResult<List<BalanceListResponse>>> getABalanceDetails(int page, int pageSize, int type) {
        // The contract's getABalanceDetails name maps onto getBalanceLog; page, pageSize and type
        // are forwarded in that order.
        return Http.get().apiService(IUserApi.class).getBalanceLog(page, pageSize, type);
    }
}
