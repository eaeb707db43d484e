/*
 * Fetches one page of orders of a given type for the order manager activity. orderType, pageNum
 * and pageSize go to the model unchanged. The list reaches getOrderListSuccess without a null
 * check, and errors reach failure. Unlike the after-sale list, neither path calls complete.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderManagerContract;
import com.galsalia.zh_mall.mvp.model.OOrderManagerModel;
import com.galsalia.zh_mall.mvp.view.activity.OOrderManagerActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

public class OOrderManagerPresenter extends BasePresenter<OOrderManagerActivity, OOrderManagerModel> implements OOrderManagerContract.Presenter {
    @Override
    protected OOrderManagerModel crateModel() {
        return new OOrderManagerModel();
    }

    @Override
    public void getOrderList(String orderType, Integer pageNum, Integer pageSize) {
        // The Integer page values may be null here and are passed on unchecked.
        getModel().getOrderList(orderType, pageNum, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderListResponse>>(getView()) {
                    @Override
                    protected void success(List<OrderListResponse> data) {
                        getView().getOrderListSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
