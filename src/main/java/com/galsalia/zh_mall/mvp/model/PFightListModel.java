/*
 * Fetches the team list for one goods item by handing its id to the goods API's getTeamList call.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.FightListResponse;
import com.galsalia.zh_mall.mvp.contract.PFightListContract;

import io.reactivex.Observable;

public class PFightListModel implements PFightListContract.Model {
    @Override
    public Observable<HttpResult<FightListResponse>> getTeamList(long goodsId) {
        // Holds no state, so repeated calls are independent of each other.
        return Http.get().apiService(IGoodsApi.class).getTeamList(goodsId);
    }
}
