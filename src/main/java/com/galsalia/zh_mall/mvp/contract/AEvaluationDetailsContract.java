/*
 * Interfaces of one comment's detail screen, which is loaded by comment id.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.EvaluationDetailsResponse;

import io.reactivex.Observable;

public class AEvaluationDetailsContract {

	public interface View extends IView {
		void getCommentDetailsSuccess(EvaluationDetailsResponse response);

		/**
		 * commentSuccess has no matching request in this contract's Model or Presenter.
		 */
		void commentSuccess();
	}

	public interface Model extends IModel {
		Observable<HttpResult<EvaluationDetailsResponse>> getCommentDetails(int commentId);
	}


	public interface Presenter {
		void getCommentDetails(int commentId);
	}
}
