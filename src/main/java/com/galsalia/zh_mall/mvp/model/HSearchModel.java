package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.SearchKeyWordsResponse;
import com.galsalia.zh_mall.mvp.contract.HSearchContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Serves the search screen with the hot keywords and a goods query.
 */
public class HSearchModel implements HSearchContract.Model {
    @Override
    public Observable<HttpResult<List<SearchKeyWordsResponse>>> getHotSearch() {
        // Takes no arguments and returns the hot keywords as a list of SearchKeyWordsResponse.
        return Http.get().apiService(IGoodsApi.class).getHotSearch();
    }

    @Override
    public Observable<HttpResult<List<GoodsResponse>>> getGoods(Map<String, Object> params) {
        // Uses the same getGoods endpoint as the category model, and the params map is sent as
        // given.
        return Http.get().apiService(IGoodsApi.class).getGoods(params);
    }
}
