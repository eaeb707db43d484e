/*
 * Declares the roles for the home page: a version check, the ad carousel, a paged goods feed, the
 * time-limited activity, and the gift count and gift list. Every model call has a matching view
 * success method. The view also has bannerSuccess, error and complete, which match no model call.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.VersionUpdateResult;
import com.galsalia.zh_mall.entity.common.HomeBannerResult;
import com.galsalia.zh_mall.entity.response.AdCarouselResponse;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.TimeLimitActivityResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * description: (首页合)约
 */
public class MHomeContract {

	public interface View extends IView {
		void bannerSuccess(List<HomeBannerResult> bannerList);

		/**
		 * Receives the VersionUpdateResult from the model's versionUpdate. The method's name
		 * speaks of a new version, but the contract passes the result whatever it holds.
		 */
		void hasNewVersion(VersionUpdateResult versionUpdateResult);

		void error(String errorMsg);

		void getAdCarouselSuccess(List<AdCarouselResponse> carousels);

		void getGoodsResult(List<GoodsResponse> goods);

		void getTimeLimitActivitySuccess(TimeLimitActivityResponse activity);

		/**
		 * The model wraps a boxed Integer, while this method takes a primitive int, so a null
		 * count cannot be passed here.
		 */
		void getGiftCountSuccess(int count);

		void getGiftListSuccess(List<CouponResponse> gifts);

		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<VersionUpdateResult>> versionUpdate(String version);

		Observable<HttpResult<List<AdCarouselResponse>>> getAdCarousel();

		/**
		 * pageNum and pageSize are boxed Integers and may be null, unlike the int paging in
		 * several other contracts.
		 */
		Observable<HttpResult<List<GoodsResponse>>> getGoodsResult(Integer pageNum, Integer pageSize);

		Observable<HttpResult<TimeLimitActivityResponse>> getTimeLimitActivity();

		Observable<HttpResult<Integer>> getGiftCount();

		/**
		 * headWay has the same int type as in the presenter's getGiftList.
		 */
		Observable<HttpResult<List<CouponResponse>>> getGiftList(int headWay);
	}


	public interface Presenter {
		void versionUpdate(String version);

		void getAdCarousel();

		void getGoodsResult(Integer pageNum, Integer pageSize);

		void getTimeLimitActivity();

		void getGiftCount();

		void getGiftList(int headWay);
	}
}
