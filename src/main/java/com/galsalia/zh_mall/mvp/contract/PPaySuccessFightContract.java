/*
 * Declares the contract for a screen that makes two independent requests: team info looked up by
 * team id, and share data looked up by goods id.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;

import io.reactivex.Observable;

public class PPaySuccessFightContract {
    public interface Model extends IModel {
        Observable<HttpResult<JoinFightResponse>> joinTeamInfo(long teamId);
        /**
         * Unlike joinTeamInfo, this is keyed by goods id rather than team id, and its result goes
         * to the View through getGoodsShareSuccess.
         */
        Observable<HttpResult<GoodsShareResponse>> getGoodsShare(long goodsId);
    }
    public interface View extends IView {
        void joinTeamInfoSuccess(JoinFightResponse result);
        void getGoodsShareSuccess(GoodsShareResponse result);
    }

    public interface Presenter {
        void joinTeamInfo(long teamId);
        void getGoodsShare(long goodsId);
    }
}
