/*
 * Declares the roles for an after-sale detail screen: loading details, cancelling or agreeing to a
 * refund, and the sale-return agree and cancel calls. Every request is keyed by the same String
 * afterId. All model calls except getAfterDetails answer a bare HttpResult.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;

import io.reactivex.Observable;

public class OAfterSaleDetailsContract {

	public interface View extends IView {
		/**
		 * Takes a message String rather than a Throwable, so failures reach the view as text.
		 */
		void error(String msg);

		void getAfterDetailsSuccess(AfterSaleDetailsResult detailsResult);

		void refundCancelSuccess();

		void refundAgreeRefuseSuccess();
	}

	public interface Model extends IModel {
		Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterId);

		/**
		 * Answers a bare HttpResult; success reaches the view through the argument-free
		 * refundCancelSuccess.
		 */
		Observable<HttpResult> refundCancel(String afterId);

		Observable<HttpResult> refundAgreeRefuse(String afterId);

		Observable<HttpResult> saleReturnAgreeRefuse(String afterId);

		Observable<HttpResult> saleReturnCancel(String afterId);
	}


	public interface Presenter {
		void getAfterDetails(String afterId);

		void refundCancel(String afterId);

		void refundAgreeRefuse(String afterId);

		void saleReturnAgreeRefuse(String afterId);

		void saleReturnCancel(String afterId);
	}
}
