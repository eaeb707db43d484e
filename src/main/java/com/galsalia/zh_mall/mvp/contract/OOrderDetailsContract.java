/*
 * Declares the roles for an order detail screen: the order itself and its logistics progress. Both
 * are requested by the same long orderId and returned unwrapped to separate view callbacks.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;

import io.reactivex.Observable;

public class OOrderDetailsContract {

	public interface View extends IView {
		void getOrderDetailsSuccess(OrderDetailResponse orderDetail);

		void getOrderLogisticsSuccess(LogisticsProgressResult logistics);
	}

	public interface Model extends IModel {
		Observable<HttpResult<OrderDetailResponse>> getOrderDetail(long orderId);

		/**
		 * This contract sets no order between this call and getOrderDetail; either may be
		 * requested first.
		 */
		Observable<HttpResult<LogisticsProgressResult>> getOrderDetailLogistics(long orderId);
	}


	public interface Presenter {
		void getOrderDetail(long orderId);

		void getOrderDetailLogistics(long orderId);
	}
}
