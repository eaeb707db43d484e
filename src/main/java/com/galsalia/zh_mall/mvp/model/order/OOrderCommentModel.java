/*
 * Supports writing order reviews: it lists the items of a trade that can be commented on, fetches
 * an upload token, and posts the finished comment.
 */
package com.galsalia.zh_mall.mvp.model.order;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.response.OrderCommentResponse;
import com.galsalia.zh_mall.mvp.contract.order.OOrderCommentContract;

import io.reactivex.Observable;

import java.util.List;

public class OOrderCommentModel implements OOrderCommentContract.Model {
    @Override
    public Observable<HttpResult<List<OrderCommentResponse>>> canComments(String tradeNo) {
        return Http.get().apiService(IOrderApi.class).canComments(tradeNo);
    }

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(IUserApi.class).getUploadToken();
    }

    @Override
    public Observable<HttpResult> releaseComment(String jsonData) {
        // The whole comment is sent as one prebuilt JSON string; this model does not build or
        // check it, so the caller owns its format.
        return Http.get().apiService(IOrderApi.class).releaseComment(jsonData);
    }
}
