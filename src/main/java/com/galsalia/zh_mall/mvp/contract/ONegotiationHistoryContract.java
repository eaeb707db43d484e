/*
 * Declares the roles for showing one after-sale case's negotiation history, keyed by a String
 * afterId. The view receives the unwrapped NegotiateHistoryResult, plus a complete signal that
 * matches no model call.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;

import io.reactivex.Observable;

public class ONegotiationHistoryContract {

	public interface View extends IView {
		void getNegotiateHistorySuccess(NegotiateHistoryResult negotiateHistory);

		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<NegotiateHistoryResult>> getNegotiateHistory(String afterId);
	}


	public interface Presenter {
		void getNegotiateHistory(String afterId);
	}
}
