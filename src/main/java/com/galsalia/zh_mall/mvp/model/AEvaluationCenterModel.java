package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.OrderCommentListResponse;
import com.galsalia.zh_mall.mvp.contract.AEvaluationCenterContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads one page of order comments from the order API, not the user API, and returns the list
 * result unchanged.
 */
public class AEvaluationCenterModel implements AEvaluationCenterContract.Model {
    @Override
    public Observable<HttpResult<List<OrderCommentListResponse>>> getComments(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded as given; no range checking happens here.
        return Http.get().apiService(IOrderApi.class).getComments(pageNum, pageSize);
    }
}
