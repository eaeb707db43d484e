/*
 * Fetches a page of orders filtered by a status string, forwarding all three arguments to the
 * order API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderManagerContract;

import io.reactivex.Observable;

import java.util.List;

public class OOrderManagerModel implements OOrderManagerContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResponse>>> getOrderList(String status, Integer pageNum, Integer pageSize) {
        // pageNum and pageSize are boxed Integers, so null can be passed through unchanged to
        // IOrderApi.
        return Http.get().apiService(IOrderApi.class).getOrderList(status, pageNum, pageSize);
    }
}
