/*
 * Fetches one page of after-sale orders for the after-sale list by forwarding the page number and
 * page size to the order API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.after.AfterSaleOrderResult;
import com.galsalia.zh_mall.mvp.contract.OAfterSaleListContract;

import io.reactivex.Observable;

import java.util.List;

public class OAfterSaleListModel implements OAfterSaleListContract.Model {
    @Override
    public Observable<HttpResult<List<AfterSaleOrderResult>>> getAfterSaleOrderList(int pageNo, int pageSize) {
        // No paging checks happen here: pageNo and pageSize reach IOrderApi exactly as given, so
        // the caller owns their ranges.
        return Http.get().apiService(IOrderApi.class).getAfterSaleOrderList(pageNo, pageSize);
    }
}
