package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;

import io.reactivex.Observable;

public class PJoinFightContract {
    public interface Model extends IModel {
        Observable<HttpResult<JoinFightResponse>> joinTeamInfo(long goodsId);
        /**
         * goodsId, cartList and grouponId are boxed Integers and may be null, unlike skuId and
         * count.
         */
        Observable<HttpResult<FillOrderResponse>> fillOrder(Integer goodsId, int skuId, long count, Integer cartList, Integer grouponId);
    }
    public interface View extends IView {
        void complete();
        void joinTeamInfoSuccess(JoinFightResponse result);
        /**
         * The goodsId arrives alongside the order result.
         */
        void fillOrderSuccess(FillOrderResponse result, Integer goodsId);
    }

    public interface Presenter {
        void joinTeamInfo(long goodsId);
        void fillOrder(Integer goodsId, int skuId, long count, Integer cartList, Integer grouponId);
    }
}
