/*
 * Declares a contract that loads after-sale order info for one order item id, passed as a String,
 * and hands the AfterOrderInfoResult to the View's success callback.
 */
package com.galsalia.zh_mall.mvp.contract.after;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;

import io.reactivex.Observable;

public class AfterSaleTypeContract {
    public interface Model extends IModel {
        Observable<HttpResult<AfterOrderInfoResult>> afterOrderInfo(String orderItemId);
    }

    public interface View extends IView {
        void success(AfterOrderInfoResult result);
    }

    public interface Presenter {
        void afterOrderInfo(String orderItemId);
    }
}
