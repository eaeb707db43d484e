/*
 * Interfaces of the evaluation center, which loads order comments page by page.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.OrderCommentListResponse;

import io.reactivex.Observable;

import java.util.List;

public class AEvaluationCenterContract {

	public interface View extends IView {
		void getCommentsSuccess(List<OrderCommentListResponse> response);

		void complete();
	}

	public interface Model extends IModel {
		/**
		 * Paging uses pageNum and pageSize, the same pair that other contracts call page and
		 * pageSize.
		 */
		Observable<HttpResult<List<OrderCommentListResponse>>> getComments(int pageNum, int pageSize);
	}


	public interface Presenter {
		void getComments(int pageNum, int pageSize);
	}
}
