/*
 * Interfaces of the user's own coupon list, loaded page by page as CouponResponse items, the type
 * the coupon center also uses.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.CouponResponse;

import io.reactivex.Observable;

import java.util.List;

public class AMyCouponContract {

	public interface View extends IView {
		void getMyDiscountSuccess(List<CouponResponse> list);

		/**
		 * complete is separate from the success callback and carries no data.
		 */
		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<CouponResponse>>> getMyDiscount(int page, int pageSize);
	}

	public interface Presenter {
		void getMyDiscount(int page, int pageSize);
	}
}
