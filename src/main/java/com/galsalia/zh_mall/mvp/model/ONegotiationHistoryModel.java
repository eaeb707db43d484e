/*
 * Loads the negotiation history of one after-sale case by passing its id string straight to the
 * order API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;
import com.galsalia.zh_mall.mvp.contract.ONegotiationHistoryContract;

import io.reactivex.Observable;

public class ONegotiationHistoryModel implements ONegotiationHistoryContract.Model {
    @Override
    public Observable<HttpResult<NegotiateHistoryResult>> getNegotiateHistory(String afterId) {
        // The id stays a String end to end, and null or empty values are not checked here before
        // reaching IOrderApi.
        return Http.get().apiService(IOrderApi.class).getNegotiateHistory(afterId);
    }
}
