package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;

import io.reactivex.Observable;

import java.util.List;

public class PProductDetailsContract {
    public interface Model extends IModel {
        /**
         * type is the goods type (2 activity, 3 team buy) or null for the goods' own.
         */
        Observable<HttpResult<GoodsDetailResponse>> getGoodsDetail(long goodsId, Integer type);
        /**
         * Returns a raw HttpResult with no typed payload, so addGoodsCartSuccess takes no
         * argument.
         */
        Observable<HttpResult> addGoodsCart(Integer goodsId, Integer amount, long skuId);
        /**
         * orderType: 1 normal, 2 activity (promotionId), 3 start a team, 4 join teamId.
         */
        Observable<HttpResult<FillOrderResponse>> fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, Integer orderType);
        Observable<HttpResult<GoodsShareResponse>> getGoodsShare(long goodsId);
        /**
         * The SKU holding the chosen spec value ids; activityId and type may be null.
         */
        Observable<HttpResult<GoodsPriceResponse>> getGoodsPrice(Integer activityId, List<Integer> specValueIds, Integer type);
    }
    public interface View extends IView {
        void getGoodsDetail(GoodsDetailResponse result);
        void addGoodsCartSuccess();
        /**
         * The order type arrives alongside the order result.
         */
        void fillOrderSuccess(FillOrderResponse result, Integer orderType);
        void getGoodsShareSuccess(GoodsShareResponse result);
        void getGoodsPriceSuccess(GoodsPriceResponse result);
    }

    public interface Presenter {
        void getGoodsDetail(long goodsId, Integer type);
        void addGoodsCart(Integer goodsId, Integer amount, long skuId);
        void fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, Integer orderType);
        void getGoodsShare(long goodsId);
        void getGoodsPrice(Integer activityId, List<Integer> specValueIds, Integer type);
    }
}
