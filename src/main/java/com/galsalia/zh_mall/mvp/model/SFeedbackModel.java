/*
 * Supports the feedback screen: it fetches an upload token and posts feedback text with a list of
 * image URLs, both through the user API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.SFeedbackContract;
import com.galsalia.zh_mall.entity.QiniuTokenResult;

import java.util.List;

import io.reactivex.Observable;

public class SFeedbackModel implements SFeedbackContract.Model {
    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(IUserApi.class).getUploadToken();
    }

    @Override
    public Observable<HttpResult> feedback(String content, List<String> imgUrlList) {
        // The response carries no typed payload, so callers get a raw HttpResult and can judge
        // only success or failure.
        return Http.get().apiService(IUserApi.class).feedback(content, imgUrlList);
    }
}
