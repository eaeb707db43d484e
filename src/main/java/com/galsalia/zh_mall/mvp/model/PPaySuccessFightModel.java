/*
 * Feeds the team screen shown after a successful payment: it reloads the team info and fetches
 * share data for the goods, both through the goods API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.mvp.contract.PPaySuccessFightContract;

import io.reactivex.Observable;

public class PPaySuccessFightModel implements PPaySuccessFightContract.Model {
    @Override
    public Observable<HttpResult<JoinFightResponse>> joinTeamInfo(long teamId) {
        return Http.get().apiService(IGoodsApi.class).joinTeamInfo(teamId);
    }

    @Override
    public Observable<HttpResult<GoodsShareResponse>> getGoodsShare(long goodsId) {
        // Same share endpoint as the product details model's share call.
        return Http.get().apiService(IGoodsApi.class).getGoodsShare(goodsId);
    }
}
