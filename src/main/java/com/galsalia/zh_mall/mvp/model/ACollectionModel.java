package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.MyCollectionResult;
import com.galsalia.zh_mall.mvp.contract.ACollectionContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pages through the user's collected goods and removes collected items, both via the user API.
 */
public class ACollectionModel implements ACollectionContract.Model {
    @Override
    public Observable<HttpResult<List<MyCollectionResult>>> getCollection(int page, int pageSize) {
        return Http.get().apiService(IUserApi.class).getCollection(page, pageSize);
    }

    @Override
    public Observable<HttpResult> cancelCollection(List<String> goodsIds) {
        // cancelCollection is served by the deleteCollect endpoint and sends all goods ids as one
        // list, so one call can remove several items.
        return Http.get().apiService(IUserApi.class).deleteCollect(goodsIds);
    }
}
