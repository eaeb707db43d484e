/*
 * Interfaces of the team screen. One request by user id returns that member's
 * RelationNextResponse.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import com.galsalia.zh_mall.entity.bank.RelationNextResponse;

/**
 * One member of my team and that member's referrals.
 */
public class AMyTeamContract {
    public interface View extends IView {
        void getRelationNextSuccess(RelationNextResponse response);

        void complete();
    }

    public interface Model extends IModel {
        /**
         * userId selects whose referrals are loaded. The request has no paging, so one reply holds
         * the whole result.
         */
        Observable<HttpResult<RelationNextResponse>> getRelationNext(int userId);
    }

    public interface Presenter {
        void getRelationNext(int userId);
    }
}
