/*
 * Declares the team-list contract for one goods item: the Model fetches a FightListResponse by
 * goods id, and the Presenter, whose method returns nothing, hands that result to the View through
 * getTeamSuccess.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.FightListResponse;

import io.reactivex.Observable;

public class PFightListContract {
    public interface Model extends IModel {
        Observable<HttpResult<FightListResponse>> getTeamList(long goodsId);
    }
    public interface View extends IView {
        void getTeamSuccess(FightListResponse result);
    }

    public interface Presenter {
        void getTeamList(long goodsId);
    }
}
