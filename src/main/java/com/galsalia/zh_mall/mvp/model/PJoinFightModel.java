/*
 * Serves the join-team page with two calls: reading a team's details from the goods API and
 * filling an order through the order API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.mvp.contract.PJoinFightContract;

import io.reactivex.Observable;

public class PJoinFightModel implements PJoinFightContract.Model {
    @Override
    public Observable<HttpResult<JoinFightResponse>> joinTeamInfo(long teamId) {
        return Http.get().apiService(IGoodsApi.class).joinTeamInfo(teamId);
    }

    @Override
    public Observable<HttpResult<FillOrderResponse>> fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, Integer orderType) {
        // Same fillOrder call as the product details model; promotionId, teamId and orderType are
        // boxed, so null can be sent where a value does not apply.
        return Http.get().apiService(IOrderApi.class).fillOrder(promotionId, amount, skuId, teamId, orderType);
    }
}
