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
         * groupId is a boxed Integer and may be null, while goodsId is a primitive long.
         */
        Observable<HttpResult<GoodsDetailResponse>> getGoodsDetail(long goodsId, Integer groupId);
        /**
         * Returns a raw HttpResult with no typed payload, so addGoodsCartSuccess takes no
         * argument.
         */
        Observable<HttpResult> addGoodsCart(Integer goodsId, Integer goodsSpecId, long goodsNumber);
        /**
         * The last parameter is couponId here, where PJoinFightContract has grouponId in the same
         * position.
         */
        Observable<HttpResult<FillOrderResponse>> fillOrder(Integer goodsId, int skuId, long count, Integer cartList, Integer couponId);
        Observable<HttpResult<GoodsShareResponse>> getGoodsShare(long goodsId);
        /**
         * goodsIds is a list, so one call can price several items; shareId and type may be null.
         */
        Observable<HttpResult<GoodsPriceResponse>> getGoodsPrice(Integer shareId, List<Integer> goodsIds, Integer type);
    }
    public interface View extends IView {
        void getGoodsDetail(GoodsDetailResponse result);
        void addGoodsCartSuccess();
        /**
         * The couponId arrives alongside the order result.
         */
        void fillOrderSuccess(FillOrderResponse result, Integer couponId);
        void getGoodsShareSuccess(GoodsShareResponse result);
        void getGoodsPriceSuccess(GoodsPriceResponse result);
    }

    public interface Presenter {
        void getGoodsDetail(long goodsId, Integer groupId);
        void addGoodsCart(Integer goodsId, Integer goodsSpecId, long goodsNumber);
        void fillOrder(Integer goodsId, int skuId, long count, Integer cartList, Integer couponId);
        void getGoodsShare(long goodsId);
        void getGoodsPrice(Integer shareId, List<Integer> goodsIds, Integer type);
    }
}
