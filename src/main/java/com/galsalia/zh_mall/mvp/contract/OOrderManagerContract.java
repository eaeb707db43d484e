/*
 * Declares the roles for a paged order list. The view gets the unwrapped orders and, unlike the
 * similar order list contract, has no complete callback.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.OrderListResponse;

import io.reactivex.Observable;

import java.util.List;

public class OOrderManagerContract {

	public interface View extends IView {
		void getOrderListSuccess(List<OrderListResponse> orders);
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<OrderListResponse>>> getOrderList(String status, Integer pageNum, Integer pageSize);
	}


	public interface Presenter {
		/**
		 * orderType fills the model's status parameter by position; the names differ, but both are
		 * Strings.
		 */
		void getOrderList(String orderType, Integer pageNum, Integer pageSize);
	}
}
