/*
 * Declares the roles for a paged order list filtered by orderType. The presenter mirrors the
 * model's parameters, and the view receives the unwrapped orders plus a complete signal.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.OrderListResponse;

import io.reactivex.Observable;

import java.util.List;

public class MeOrderListContract {

	public interface View extends IView {
		void getOrderListSuccess(List<OrderListResponse> orders);

		void complete();
	}

	public interface Model extends IModel {
		/**
		 * orderType is a String and the paging values are boxed Integers, so any of them may be
		 * null.
		 */
		Observable<HttpResult<List<OrderListResponse>>> getOrderList(String orderType, Integer pageNum, Integer pageSize);
	}


	public interface Presenter {
		void getOrderList(String orderType, Integer pageNum, Integer pageSize);
	}
}
