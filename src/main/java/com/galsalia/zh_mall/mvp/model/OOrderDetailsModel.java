/*
 * Supplies the order details screen with two independent order API calls, one for the order itself
 * and one for its logistics progress, both keyed by the same order id.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderDetailsContract;

import io.reactivex.Observable;

public class OOrderDetailsModel implements OOrderDetailsContract.Model {
    @Override
    public Observable<HttpResult<OrderDetailResponse>> getOrderDetail(long orderId) {
        return Http.get().apiService(IOrderApi.class).getOrderDetail(orderId);
    }

    @Override
    public Observable<HttpResult<LogisticsProgressResult>> getOrderDetailLogistics(long orderId) {
        // Uses the logistics endpoint, the same one the look-logistics model calls with a value it
        // names a trade id.
        return Http.get().apiService(IOrderApi.class).logistics(orderId);
    }
}
