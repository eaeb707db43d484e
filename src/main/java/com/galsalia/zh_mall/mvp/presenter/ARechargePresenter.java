/*
 * Starts a recharge payment and loads the list of banks for the recharge screen. Each request has
 * its own success callback on the view, and both share failure() for errors.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.mvp.contract.ARechargeContract;
import com.galsalia.zh_mall.mvp.model.ARechargeModel;
import com.galsalia.zh_mall.mvp.view.activity.ARechargeActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

public class ARechargePresenter extends BasePresenter<ARechargeActivity, ARechargeModel> implements ARechargeContract.Presenter {
    @Override
    protected ARechargeModel crateModel() {
        return new ARechargeModel();
    }

    /**
     * money is a double passed through unchanged. Neither method here calls complete(), so the
     * view's callbacks are its only signal that a request has finished.
     */
    @Override
    public void rechargePay(double money, String payType) {
        // The view picks the pay SDK from the pay type, so the type (not the money) goes back.
        getModel().rechargePay(money, payType).compose(RxUtil.translate(getView())).subscribe(new RxObserver<PayResponse>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(PayResponse data) {
                getView().rechargePaySuccess(data, payType);
            }
        });
    }

    /**
     * A null bank list becomes an empty ArrayList, so getBanksSuccess always receives a list and
     * never null.
     */
    @Override
    public void getBanks() {
        getModel().getBanks().compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<BankResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<BankResponse> data) {
                getView().getBanksSuccess(data == null ? new ArrayList<>() : data);
            }
        });
    }
}
