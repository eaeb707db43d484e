/*
 * Looks up an order item's after-sale information for the after-sale type screen. The result goes
 * to the view's success and any error message goes to its failure.
 */
package com.galsalia.zh_mall.mvp.presenter.after;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.mvp.contract.after.AfterSaleTypeContract;
import com.galsalia.zh_mall.mvp.model.after.AfterSaleTypeModel;
import com.galsalia.zh_mall.mvp.view.activity.after.AfterSaleTypeActivity;
import com.galsalia.zh_mall.net.RxObserver;

/**
 * The server's message reaches failure unchanged: the view tells "正在售后或售后成功" apart.
 */
public class AfterSaleTypePresenter extends BasePresenter<AfterSaleTypeActivity, AfterSaleTypeModel> implements AfterSaleTypeContract.Presenter {
    @Override
    protected AfterSaleTypeModel crateModel() {
        return new AfterSaleTypeModel();
    }

    @Override
    public void afterOrderInfo(String orderItemId) {
        // orderItemId is not checked, so whatever the view passes, including null or an empty
        // string, goes straight to the model. Only the error message is forwarded; the code is
        // dropped.
        getModel().afterOrderInfo(orderItemId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterOrderInfoResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AfterOrderInfoResult data) {
                        getView().success(data);
                    }
                });
    }
}
