package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.FightGoodsResponse;
import com.galsalia.zh_mall.mvp.contract.FightContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads one page of team-buy goods from the goods API.
 */
public class FightModel implements FightContract.Model {
    @Override
    public Observable<HttpResult<List<FightGoodsResponse>>> getTeamBuyGoodsResult(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged, and the result is a list of
        // FightGoodsResponse.
        return Http.get().apiService(IGoodsApi.class).getTeamBuyGoodsResult(pageNum, pageSize);
    }
}
