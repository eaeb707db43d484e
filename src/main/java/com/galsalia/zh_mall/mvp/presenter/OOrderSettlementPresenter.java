/*
 * Turns the settlement screen's choices into an order. createOrder sends the address id, coupon
 * id, remark and temporary order number to the model, then passes the response to
 * createOrderSuccess or the error message to failure.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderSettlementContract;
import com.galsalia.zh_mall.mvp.model.OOrderSettlementModel;
import com.galsalia.zh_mall.mvp.view.activity.OOrderSettlementActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class OOrderSettlementPresenter extends BasePresenter<OOrderSettlementActivity, OOrderSettlementModel> implements OOrderSettlementContract.Presenter {
    @Override
    protected OOrderSettlementModel crateModel() {
        return new OOrderSettlementModel();
    }

    @Override
    public void createOrder(long addressId, Integer couponId, String remark, String tempOrderNo) {
        // couponId is a boxed Integer and reaches the model even when null; nothing here checks
        // remark or tempOrderNo.
        getModel().createOrder(addressId, couponId, remark, tempOrderNo)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CreateOrderResponse>(getView()) {
                    @Override
                    protected void success(CreateOrderResponse data) {
                        // The response is forwarded without a null check.
                        getView().createOrderSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
