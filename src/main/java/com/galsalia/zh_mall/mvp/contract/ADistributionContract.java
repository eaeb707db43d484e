/*
 * Interfaces of the distribution screen. One request without parameters returns a single
 * RelationResponse for the View.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import com.galsalia.zh_mall.entity.bank.RelationResponse;

/**
 * Distribution: my referrer, my invitation code and my direct referrals.
 */
public class ADistributionContract {
    public interface View extends IView {
        void getRelationsSuccess(RelationResponse response);

        /**
         * complete is a separate callback from getRelationsSuccess and carries no data.
         */
        void complete();
    }

    public interface Model extends IModel {
        Observable<HttpResult<RelationResponse>> getRelations();
    }

    public interface Presenter {
        void getRelations();
    }
}
