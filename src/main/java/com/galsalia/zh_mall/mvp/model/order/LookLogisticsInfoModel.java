/*
 * Fetches logistics progress for one trade by passing its id to the order API's logistics call.
 */
package com.galsalia.zh_mall.mvp.model.order;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.mvp.contract.order.LookLogisticsInfoContract;

import io.reactivex.Observable;

public class LookLogisticsInfoModel implements LookLogisticsInfoContract.Model {
    @Override
    public Observable<HttpResult<LogisticsProgressResult>> logistics(long tradeId) {
        // The same endpoint serves order details, where the id is called orderId.
        return Http.get().apiService(IOrderApi.class).logistics(tradeId);
    }
}
