/*
 * Backs the apply-for-after-sale screen: it reads order and after-sale data, fetches an upload
 * token from the user API, and submits or modifies either a return or a refund-only request. Each
 * method forwards its arguments to one order or user API call without changing them.
 */
package com.galsalia.zh_mall.mvp.model.after;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.mvp.contract.after.ApplyForAfterSaleContract;

import io.reactivex.Observable;

import java.util.List;

public class ApplyForAfterSaleModel implements ApplyForAfterSaleContract.Model {
    @Override
    public Observable<HttpResult<AfterOrderInfoResult>> queryProduct(String orderNo) {
        // Uses the same afterOrderInfo endpoint as the after-sale type model, even though the
        // argument here is named orderNo.
        return Http.get().apiService(IOrderApi.class).afterOrderInfo(orderNo);
    }

    @Override
    public Observable<HttpResult<AfterSaleDetailsResult>> getAfterOrderInfo(String id) {
        return Http.get().apiService(IOrderApi.class).getAfterDetails(id);
    }

    @Override
    public Observable<HttpResult> saleReturn(List<Long> id, String reason, String cause, String amount, List<String> issueImageList) {
        // Argument order is reason, cause, amount, while onlyRefund below takes reason, amount,
        // cause, so check the order when calling either.
        return Http.get().apiService(IOrderApi.class).saleReturn(id, reason, cause, amount, issueImageList);
    }

    @Override
    public Observable<HttpResult> saleReturnModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList) {
        // The modify variants put the existing returnId ahead of the same fields a new request
        // sends.
        return Http.get().apiService(IOrderApi.class).saleReturnModify(returnId, id, reason, cause, amount, issueImageList);
    }

    @Override
    public Observable<HttpResult> onlyRefund(List<Long> id, String reason, String amount, String cause, List<String> issueImageList) {
        // amount travels as a String here as in the other submits, so any number formatting is the
        // caller's job.
        return Http.get().apiService(IOrderApi.class).onlyRefund(id, reason, amount, cause, issueImageList);
    }

    @Override
    public Observable<HttpResult> refundModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList) {
        return Http.get().apiService(IOrderApi.class).refundModify(returnId, id, reason, cause, amount, issueImageList);
    }

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(IUserApi.class).getUploadToken();
    }

    @Override
    public Observable<HttpResult<OrderDetailResponse>> getOrderDetail(long tradeId) {
        return Http.get().apiService(IOrderApi.class).getOrderDetail(tradeId);
    }
}
