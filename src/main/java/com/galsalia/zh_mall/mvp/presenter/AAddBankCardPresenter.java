/*
 * Drives the add-bank-card page: one method requests a verification code and the other submits the
 * card with phone and code. Each goes from the model through RxUtil.translate to a RxObserver1
 * that maps the raw result to a view callback. Failures show the message only, and neither path
 * calls complete.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.AAddBankCardContract;
import com.galsalia.zh_mall.mvp.model.AAddBankCardModel;
import com.galsalia.zh_mall.mvp.view.activity.AAddBankCardActivity;
import com.galsalia.zh_mall.net.RxObserver1;

public class AAddBankCardPresenter extends BasePresenter<AAddBankCardActivity, AAddBankCardModel> implements AAddBankCardContract.Presenter {
    @Override
    protected AAddBankCardModel crateModel() {
        return new AAddBankCardModel();
    }

    @Override
    public void sendCode(String type, String phone) {
        // RxObserver1 is used because the call returns an untyped HttpResult; success ignores its
        // body and only signals that the code was sent.
        getModel().sendCode(type, phone).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().sendCodeSuccess();
            }
        });
    }

    @Override
    public void addBank(String bankName, String cardNum, String holder, String childBankName, String phone, String code) {
        // The six fields reach the model in the same order; on failure the view gets the message
        // and no success callback.
        getModel().addBank(bankName, cardNum, holder, childBankName, phone, code).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().addBankSuccess();
            }
        });
    }
}
