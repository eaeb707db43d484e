/*
 * Declares the roles for a withdrawal screen: submitting a withdrawal, the two bindingAlipay
 * steps, and loading the bank list and the user's info. Model calls return Observables of
 * HttpResult, and the view's success methods take the payloads those results wrap.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * description:  提现契约类
 */
public class AWithdrawContract {

    public interface View extends IView {
        void withdrawSuccess();

        /**
         * Receives the String that the model's bindingAlipay wraps.
         */
        void bindingAlipaySuccess(String url);

        void bindingAlipayResultSuccess();

        void getBanksSuccess(List<BankResponse> banks);

        void getUserMyInfoSuccess(UserInfoResult userInfo);
    }

    public interface Model extends IModel {
        /**
         * amount is a BigDecimal, so the value stays exact in decimal. type is a boxed Integer and
         * may be null, while bankId is a primitive long and cannot be.
         */
        Observable<HttpResult> withdraw(Integer type, BigDecimal amount, String identifying, long bankId);

        Observable<HttpResult<String>> bindingAlipay();

        /**
         * Answers a bare HttpResult with no payload, which matches the argument-free
         * bindingAlipayResultSuccess.
         */
        Observable<HttpResult> bindingAlipayResult(String card);

        Observable<HttpResult<List<BankResponse>>> getBanks();

        Observable<HttpResult<UserInfoResult>> getUserMyInfo();
    }


    public interface Presenter {
        void withdraw(Integer type, BigDecimal amount, String identifying, long bankId);

        void bindingAlipay();

        void bindingAlipayResult(String card);

        void getBanks();

        void getUserMyInfo();

    }
}
