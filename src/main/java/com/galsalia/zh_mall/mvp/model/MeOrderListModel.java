package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.mvp.contract.MeOrderListContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads one page of the user's orders of a given type from the order API.
 */
public class MeOrderListModel implements MeOrderListContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResponse>>> getOrderList(String orderType, Integer pageNum, Integer pageSize) {
        // orderType is a String and the page values are boxed Integers; all three go through in
        // this order.
        return Http.get().apiService(IOrderApi.class).getOrderList(orderType, pageNum, pageSize);
    }
}
