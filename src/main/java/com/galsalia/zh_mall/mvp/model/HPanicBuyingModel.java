package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.OneYuanBuyResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeGoodsResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeResponse;
import com.galsalia.zh_mall.mvp.contract.HPanicBuyingContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Feeds the panic-buying screen from the goods API. One call lists the timed-spike sessions.
 * Another pages through the goods of one session chosen by its id. A third pages through the
 * one-yuan-buy goods.
 */
public class HPanicBuyingModel implements HPanicBuyingContract.Model {
    @Override
    public Observable<HttpResult<List<TimedSpikeResponse>>> getTimedSpikeResult() {
        return Http.get().apiService(IGoodsApi.class).getTimedSpikeResult();
    }

    @Override
    public Observable<HttpResult<List<TimedSpikeGoodsResponse>>> getTimedSpikeGoodsResult(long spikeId, int pageNum, int pageSize) {
        // spikeId picks the session, and pageNum and pageSize page through its goods.
        return Http.get().apiService(IGoodsApi.class).getTimedSpikeGoodsResult(spikeId, pageNum, pageSize);
    }

    @Override
    public Observable<HttpResult<List<OneYuanBuyResponse>>> getOneYuanBuyResultResult(int pageNum, int pageSize) {
        // The doubled "ResultResult" in the contract name maps onto getOneYuanBuyResult.
        return Http.get().apiService(IGoodsApi.class).getOneYuanBuyResult(pageNum, pageSize);
    }
}
