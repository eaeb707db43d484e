/*
 * Declares the roles for a newcomer gift screen: claiming the gift and paging through its coupons.
 * Each model call returns an Observable of HttpResult.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.CouponResponse;

import io.reactivex.Observable;

import java.util.List;

public class HNewcomerGiftContract {

	public interface View extends IView {
		void getGiftSuccess();

		void getDiscountSuccess(List<CouponResponse> coupons);
	}

	public interface Model extends IModel {
		/**
		 * Answers a bare HttpResult with no payload, so getGiftSuccess takes no arguments.
		 */
		Observable<HttpResult> getGift();

		/**
		 * One page of the newcomer gift's coupons.
		 */
		Observable<HttpResult<List<CouponResponse>>> getDiscount(int page, int pageSize);
	}


	public interface Presenter {
		void getGift();

		void getDiscount(int page, int pageSize);
	}
}
