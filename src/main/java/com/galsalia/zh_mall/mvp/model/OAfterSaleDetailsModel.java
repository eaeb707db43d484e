package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.mvp.contract.OAfterSaleDetailsContract;

import io.reactivex.Observable;

/**
 * Loads one after-sale record and acts on it through the order API. Every request is keyed by the
 * same afterId String. There are cancel and agree/refuse requests for the refund case and for the
 * sale-return case.
 */
public class OAfterSaleDetailsModel implements OAfterSaleDetailsContract.Model {
    @Override
    public Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterId) {
        // This is the only call here with a typed result, an AfterSaleDetailsResult.
        return Http.get().apiService(IOrderApi.class).getAfterDetails(afterId);
    }

    @Override
    public Observable<HttpResult> refundCancel(String afterId) {
        return Http.get().apiService(IOrderApi.class).refundCancel(afterId);
    }

    @Override
    public Observable<HttpResult> refundAgreeRefuse(String afterId) {
        // Sends only the afterId; the request itself carries no agree-or-refuse choice.
        return Http.get().apiService(IOrderApi.class).refundAgreeRefuse(afterId);
    }

    @Override
    public Observable<HttpResult> saleReturnAgreeRefuse(String afterId) {
        // Mirrors refundAgreeRefuse, but for the sale-return case.
        return Http.get().apiService(IOrderApi.class).saleReturnAgreeRefuse(afterId);
    }

    @Override
    public Observable<HttpResult> saleReturnCancel(String afterId) {
        return Http.get().apiService(IOrderApi.class).saleReturnCancel(afterId);
    }
}
