/*
 * Interfaces of the paged balance record list. There is one Model request per page and type, and
 * one success callback with that page's list.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;

import io.reactivex.Observable;

import java.util.List;

public class ABalanceDetailsContract {

	public interface View extends IView {
		void getABalanceDetailsSuccess(List<BalanceListResponse> list);

		void complete();
	}

	public interface Model extends IModel {
		/**
		 * type: 0 recharges, 1 expenses, 2 commission income.
		 */
		Observable<HttpResult<List<BalanceListResponse>>> getABalanceDetails(int page, int pageSize, int type);
	}

	public interface Presenter {
		/**
		 * The Presenter takes the same page, pageSize and type as the Model, so the type codes
		 * noted there apply here too.
		 */
		void getABalanceDetails(int page, int pageSize, int type);
	}
}
