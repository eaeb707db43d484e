/*
 * Gathers the network calls the product details page makes: goods details, price for a selected
 * specification, share data, adding to the cart and filling an order. Goods calls go to IGoodsApi
 * and cart and order calls to IOrderApi, with arguments forwarded as received.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;
import com.galsalia.zh_mall.mvp.contract.PProductDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class PProductDetailsModel implements PProductDetailsContract.Model {
    @Override
    public Observable<HttpResult<GoodsDetailResponse>> getGoodsDetail(long goodsId, Integer type) {
        return Http.get().apiService(IGoodsApi.class).getGoodsDetail(goodsId, type);
    }

    @Override
    public Observable<HttpResult> addGoodsCart(Integer goodsId, Integer amount, long skuId) {
        // The cart request is built from skuId and amount only, in that order, which is the
        // reverse of this method's own parameter order.
        return Http.get().apiService(IOrderApi.class).addGoodsCart(skuId, amount);
    }

    @Override
    public Observable<HttpResult<FillOrderResponse>> fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, Integer orderType) {
        return Http.get().apiService(IOrderApi.class).fillOrder(promotionId, amount, skuId, teamId, orderType);
    }

    @Override
    public Observable<HttpResult<GoodsShareResponse>> getGoodsShare(long goodsId) {
        return Http.get().apiService(IGoodsApi.class).getGoodsShare(goodsId);
    }

    @Override
    public Observable<HttpResult<GoodsPriceResponse>> getGoodsPrice(Integer activityId, List<Integer> specValueIds, Integer type) {
        // activityId and type are boxed and may be null; specValueIds goes to IGoodsApi as the
        // list object given.
        return Http.get().apiService(IGoodsApi.class).getGoodsPrice(activityId, specValueIds, type);
    }
}
