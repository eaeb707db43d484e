/*
 * Declares the roles for placing an order at settlement. One createOrder call carries the address,
 * an optional coupon, a remark and the pre-order number, and its CreateOrderResponse goes
 * unwrapped to the view.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;

import io.reactivex.Observable;

public class OOrderSettlementContract {

	public interface View extends IView {
		void createOrderSuccess(CreateOrderResponse data);
	}

	public interface Model extends IModel {
		/**
		 * couponId is boxed and null without a coupon; tempOrderNo names the pre-order.
		 */
		Observable<HttpResult<CreateOrderResponse>> createOrder(long addressId, Integer couponId, String remark, String tempOrderNo);
	}


	public interface Presenter {
		/**
		 * Takes the same four arguments, in the same order, as the model's createOrder.
		 */
		void createOrder(long addressId, Integer couponId, String remark, String tempOrderNo);
	}
}
