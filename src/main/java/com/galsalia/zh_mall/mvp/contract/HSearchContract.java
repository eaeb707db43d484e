/*
 * Declares the roles for a search page: loading hot keywords, and querying goods with an open
 * parameter Map. The goods query has the same request shape as the category contract's goods
 * query.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.SearchKeyWordsResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HSearchContract {

	public interface View extends IView {
		void getHotSearchSuccess(List<SearchKeyWordsResponse> keyWords);

		void getGoodsSuccess(List<GoodsResponse> goods);
	}

	public interface Model extends IModel {
		/**
		 * Takes no arguments; the keyword list comes back unwrapped through getHotSearchSuccess.
		 */
		Observable<HttpResult<List<SearchKeyWordsResponse>>> getHotSearch();

		/**
		 * The keys and values of params are untyped, so the caller and the model must agree on
		 * them.
		 */
		Observable<HttpResult<List<GoodsResponse>>> getGoods(Map<String, Object> params);
	}


	public interface Presenter {
		void getHotSearch();

		void getGoods(Map<String, Object> params);
	}
}
