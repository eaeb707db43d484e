/*
 * Loads after-sale information for one order item, keyed by its id string, through the order API.
 */
package com.galsalia.zh_mall.mvp.model.after;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.mvp.contract.after.AfterSaleTypeContract;

import io.reactivex.Observable;

public class AfterSaleTypeModel implements AfterSaleTypeContract.Model {
    @Override
    public Observable<HttpResult<AfterOrderInfoResult>> afterOrderInfo(String orderItemId) {
        // ApplyForAfterSaleModel.queryProduct calls this same endpoint with a value it names an
        // order number.
        return Http.get().apiService(IOrderApi.class).afterOrderInfo(orderItemId);
    }
}
