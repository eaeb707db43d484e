package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;

import io.reactivex.Observable;

public class PJoinFightContract {
    public interface Model extends IModel {
        Observable<HttpResult<JoinFightResponse>> joinTeamInfo(long teamId);
        /**
         * promotionId, teamId and orderType are boxed Integers and may be null, unlike amount and
         * skuId.
         */
        Observable<HttpResult<FillOrderResponse>> fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, Integer orderType);
    }
    public interface View extends IView {
        void complete();
        void joinTeamInfoSuccess(JoinFightResponse result);
        /**
         * The order type arrives alongside the order result.
         */
        void fillOrderSuccess(FillOrderResponse result, Integer orderType);
    }

    public interface Presenter {
        void joinTeamInfo(long teamId);
        void fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, Integer orderType);
    }
}
