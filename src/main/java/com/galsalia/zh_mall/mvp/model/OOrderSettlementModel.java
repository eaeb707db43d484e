/*
 * Creates an order from the settlement screen by sending the chosen address, coupon, remark and
 * temporary order number to the order API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderSettlementContract;

import io.reactivex.Observable;

public class OOrderSettlementModel implements OOrderSettlementContract.Model {
    @Override
    public Observable<HttpResult<CreateOrderResponse>> createOrder(long addressId, Integer couponId, String remark, String tempOrderNo) {
        // couponId is a boxed Integer, so a null coupon can be forwarded; the arguments keep the
        // same order as in IOrderApi.createOrder.
        return Http.get().apiService(IOrderApi.class).createOrder(addressId, couponId, remark, tempOrderNo);
    }
}
