/*
 * Loads an order's details and its logistics progress as two separate requests that use the same
 * long order id and share no state, so either can be issued alone or in any order. Details are
 * forwarded only when non-null, and their errors reach failure. Logistics never reports a failure
 * through this presenter, because an error becomes a null result on the same success callback.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderDetailsContract;
import com.galsalia.zh_mall.mvp.model.OOrderDetailsModel;
import com.galsalia.zh_mall.mvp.view.activity.OOrderDetailsActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class OOrderDetailsPresenter extends BasePresenter<OOrderDetailsActivity, OOrderDetailsModel> implements OOrderDetailsContract.Presenter {
    @Override
    protected OOrderDetailsModel crateModel() {
        return new OOrderDetailsModel();
    }

    @Override
    public void getOrderDetail(long orderId) {
        getModel().getOrderDetail(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<OrderDetailResponse>(getView()) {
                    @Override
                    protected void success(OrderDetailResponse data) {
                        // A null body produces no call at all, so for that case the view gets
                        // neither success nor failure.
                        if (data != null)
                            getView().getOrderDetailsSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * The view shows its placeholder for a null result, so a failed request is passed on as null.
     */
    @Override
    public void getOrderDetailLogistics(long orderId) {
        getModel().getOrderDetailLogistics(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<LogisticsProgressResult>(getView()) {
                    @Override
                    protected void success(LogisticsProgressResult data) {
                        // Unlike the details request, there is no null check here, so a null body
                        // and a failed request look the same to the view.
                        getView().getOrderLogisticsSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().getOrderLogisticsSuccess(null);
                    }
                });
    }
}
