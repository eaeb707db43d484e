/*
 * Declares the roles for a category page that loads brands and a goods list. The goods query is an
 * open Map of parameters, with the same type in the presenter and in the model.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.BrandResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CCategoryContract {

	public interface View extends IView {
		void getBrandSuccess(List<BrandResponse> brands);

		void getGoodsSuccess(List<GoodsResponse> goods);

		/**
		 * Carries no payload and matches no model call.
		 */
		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<BrandResponse>>> getBrand();

		/**
		 * The Map's keys and values are untyped here, so callers and the model must agree on them.
		 */
		Observable<HttpResult<List<GoodsResponse>>> getGoods(Map<String, Object> params);
	}


	public interface Presenter {
		void getBrand();

		void getGoods(Map<String, Object> params);
	}
}
