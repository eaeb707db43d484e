/*
 * Declares the roles for paying an order by a chosen pay model or by balance, and for loading the
 * user's info and the bank list. Order ids are longs. The view's success methods take payloads
 * that the model's HttpResults wrap.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;

import io.reactivex.Observable;

import java.util.List;

public class OPayContract {

	public interface View extends IView {
		/**
		 * payType is an extra String beside the PayResponse; the model's getOrderPay returns only
		 * the PayResponse.
		 */
		void getOrderPaySuccess(PayResponse payResponse, String payType);

		/**
		 * Takes an int teamId, not the PayResponse that the model's balancePay wraps.
		 */
		void balancePaySuccess(int teamId);

		void getUserMyInfoSuccess(UserInfoResult userInfo);

		void getBanksSuccess(List<BankResponse> list);
	}

	public interface Model extends IModel {
		/**
		 * payModel is a String, and its accepted values are not fixed here.
		 */
		Observable<HttpResult<PayResponse>> getOrderPay(long id, String payModel);

		/**
		 * Balance payment answers the group-buy team id (0 for other orders).
		 */
		Observable<HttpResult<PayResponse>> balancePay(long id, String requireSign);

		Observable<HttpResult<UserInfoResult>> getUserMyInfo();

		Observable<HttpResult<List<BankResponse>>> getBanks();
	}


	public interface Presenter {
		void getOrderPay(long id, String payModel);

		void balancePay(long id, String requireSign);

		void getUserMyInfo();

		void getBanks();
	}
}
