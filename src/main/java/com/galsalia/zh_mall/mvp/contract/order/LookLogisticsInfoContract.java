/*
 * Declares the logistics-progress contract: the Model fetches a LogisticsProgressResult by long
 * trade id, and the View has a success callback and a complete callback that takes no arguments.
 */
package com.galsalia.zh_mall.mvp.contract.order;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;

import io.reactivex.Observable;

public class LookLogisticsInfoContract {
    public interface Model extends IModel {
        Observable<HttpResult<LogisticsProgressResult>> logistics(long tradeId);
    }

    public interface View extends IView {
        void complete();

        void getLogisticsSuccess(LogisticsProgressResult result);
    }

    public interface Presenter {
        void logistics(long tradeId);
    }
}
