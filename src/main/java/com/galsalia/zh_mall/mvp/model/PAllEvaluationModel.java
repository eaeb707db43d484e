/*
 * Loads one page of evaluations for a single goods item by forwarding its id and the paging values
 * to the goods API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.GoodsEvaluationResponse;
import com.galsalia.zh_mall.mvp.contract.PAllEvaluationContract;

import io.reactivex.Observable;

import java.util.List;

public class PAllEvaluationModel implements PAllEvaluationContract.Model {
    @Override
    public Observable<HttpResult<List<GoodsEvaluationResponse>>> getGoodsEvaluation(long goodsId, Integer pageNum, Integer pageSize) {
        // Paging arguments are boxed and passed as given, so null reaches IGoodsApi unchanged.
        return Http.get().apiService(IGoodsApi.class).getGoodsEvaluation(goodsId, pageNum, pageSize);
    }
}
