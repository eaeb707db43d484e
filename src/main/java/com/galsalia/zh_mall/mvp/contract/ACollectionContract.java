/*
 * Interfaces of the favourites list. It loads favourites page by page, and it cancels them by
 * goods ids, telling the View of success or failure.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.MyCollectionResult;

import io.reactivex.Observable;

import java.util.List;

public class ACollectionContract {

	public interface View extends IView {
		void getCollectionListSuccess(List<MyCollectionResult> list);

		void complete();

		/**
		 * position is the swiped row, or -1 when several were cancelled in edit mode.
		 */
		void cancelCollectionSuccess(int position);

		/**
		 * The failure callback passes a message string for the View to show.
		 */
		void cancelCollectionFailed(String msg);
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<MyCollectionResult>>> getCollection(int page, int pageSize);

		/**
		 * goodsIds are strings, and one call may cancel several favourites.
		 */
		Observable<HttpResult> cancelCollection(List<String> goodsIds);
	}

	public interface Presenter {
		void getCollection(int page, int pageSize);

		/**
		 * position has no parameter in the Model's cancelCollection. It exists only for
		 * cancelCollectionSuccess, which expects -1 when several rows were cancelled.
		 */
		void cancelCollection(List<String> goodsIds, int position);
	}
}
