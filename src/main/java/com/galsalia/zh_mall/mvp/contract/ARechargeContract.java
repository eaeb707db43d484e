/*
 * Interfaces of the recharge screen. The Model starts a recharge of an amount through a pay way
 * and lists bank cards, and the Presenter mirrors both calls.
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

public class ARechargeContract {

	public interface View extends IView {
		/**
		 * payType is the pay way the request was made with: "Alipay", "Weixin" or "Unionpay".
		 */
		void rechargePaySuccess(PayResponse result, String payType);

		/**
		 * getUserMyInfoSuccess and balancePaySuccess have no matching request in this contract's
		 * Model or Presenter.
		 */
		void getUserMyInfoSuccess(UserInfoResult result);

		void getBanksSuccess(List<BankResponse> responses);

		void balancePaySuccess();
	}

	public interface Model extends IModel {
		/**
		 * money is a double, so amounts such as 0.1 are not exact in binary. The View later gets
		 * the same payType string back beside the PayResponse.
		 */
		Observable<HttpResult<PayResponse>> rechargePay(double money, String payType);

		Observable<HttpResult<List<BankResponse>>> getBanks();
	}

	public interface Presenter {
		void rechargePay(double money, String payType);

		void getBanks();
	}
}
