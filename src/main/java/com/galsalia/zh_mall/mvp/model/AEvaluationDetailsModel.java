package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.EvaluationDetailsResponse;
import com.galsalia.zh_mall.mvp.contract.AEvaluationDetailsContract;

import io.reactivex.Observable;

/**
 * Fetches the details of a single comment from the order API by its integer id.
 */
public class AEvaluationDetailsModel implements AEvaluationDetailsContract.Model {
    @Override
    public Observable<HttpResult<EvaluationDetailsResponse>> getCommentDetails(int commentId) {
        // The result is one EvaluationDetailsResponse, not a list.
        return Http.get().apiService(IOrderApi.class).getCommentDetails(commentId);
    }
}
