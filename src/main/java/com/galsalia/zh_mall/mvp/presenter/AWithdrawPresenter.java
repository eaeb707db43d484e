/*
 * Drives the withdrawal screen by sending one model request per public method, composing it with
 * RxUtil.translate bound to the view and routing the outcome back to the activity. Every error
 * message goes to the view's failure, while each success calls its own view callback, so the view
 * can tell which step finished. Alipay binding takes two calls: bindingAlipay hands a string to
 * the view, and bindingAlipayResult later sends a card value back, but nothing here enforces that
 * order. The bank list and the user info are fetched independently and share no state with the
 * other requests.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.AWithdrawContract;
import com.galsalia.zh_mall.mvp.model.AWithdrawModel;
import com.galsalia.zh_mall.mvp.view.activity.AWithdrawActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AWithdrawPresenter extends BasePresenter<AWithdrawActivity, AWithdrawModel> implements AWithdrawContract.Presenter {
    @Override
    protected AWithdrawModel crateModel() {
        return new AWithdrawModel();
    }

    @Override
    public void withdraw(Integer type, BigDecimal amount, String identifying, long bankId) {
        // The untyped RxObserver1 is enough because success carries no data for the view. The
        // amount stays a BigDecimal all the way to the model, so no rounding happens in this
        // presenter.
        getModel().withdraw(type, amount, identifying, bankId).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().withdrawSuccess();
            }
        });
    }

    @Override
    public void bindingAlipay() {
        getModel().bindingAlipay().compose(RxUtil.translate(getView())).subscribe(new RxObserver<String>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(String data) {
                // The string from the model reaches the view unchanged, null included.
                getView().bindingAlipaySuccess(data);
            }
        });
    }

    @Override
    public void bindingAlipayResult(String card) {
        // The card value is passed through as given; nothing here checks it for null or empty.
        getModel().bindingAlipayResult(card).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().bindingAlipayResultSuccess();
            }
        });
    }

    @Override
    public void getBanks() {
        // The view puts the Alipay entry into this list, so it must be a mutable one.
        getModel().getBanks().compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<BankResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<BankResponse> data) {
                // Null becomes an empty list, and a non-null result is copied into a new
                // ArrayList. The entry the view adds therefore lands in the copy, not in the
                // emitted list: two cards give a new list of two, the view's insert makes it
                // three, and the model's list still holds two.
                getView().getBanksSuccess(data == null ? new ArrayList<>() : new ArrayList<>(data));
            }
        });
    }

    @Override
    public void getUserMyInfo() {
        getModel().getUserMyInfo().compose(RxUtil.translate(getView())).subscribe(new RxObserver<UserInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(UserInfoResult data) {
                // The user info is forwarded without a null check, unlike the bank list above.
                getView().getUserMyInfoSuccess(data);
            }
        });
    }
}
