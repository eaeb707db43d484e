/*
 * Interfaces of the bank card list. It loads every card in one request with no paging, and it
 * deletes a batch of cards.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.bank.BankResponse;

import io.reactivex.Observable;

import java.util.List;

public class ABankCardListContract {

	public interface View extends IView {
		void getBanksSuccess(List<BankResponse> list);

		void deleteBanksSuccess();

		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<BankResponse>>> getBanks();

		/**
		 * deleteBanks takes a list of ids, so one request can remove several cards. The reply
		 * carries no data.
		 */
		Observable<HttpResult> deleteBanks(List<Integer> ids);
	}

	public interface Presenter {
		void getBanks();

		void deleteBanks(List<Integer> ids);
	}
}
