/*
 * Interfaces of the coupon center: a paged list of coupons and a request to receive one coupon by
 * id.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.CouponResponse;

import io.reactivex.Observable;

import java.util.List;

public class ACouponCenterContract {

	public interface View extends IView {
		void getDiscountSuccess(List<CouponResponse> list);

		void receiveCouponSuccess();

		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<CouponResponse>>> getDiscount(int page, int pageSize);

		/**
		 * receiveCoupon takes one int id and returns no data, so the View learns of success only
		 * through receiveCouponSuccess.
		 */
		Observable<HttpResult> receiveCoupon(int id);
	}

	public interface Presenter {
		void getDiscount(int page, int pageSize);

		void receiveCoupon(int id);
	}
}
