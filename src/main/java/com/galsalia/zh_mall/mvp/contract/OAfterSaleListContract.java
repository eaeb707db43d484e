/*
 * Declares the roles for a paged list of after-sale orders. The presenter's pageNo and pageSize
 * match the model's, and the view receives the unwrapped list.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.after.AfterSaleOrderResult;

import io.reactivex.Observable;

import java.util.List;

public class OAfterSaleListContract {

	public interface View extends IView {
		void getAfterSaleOrderListSuccess(List<AfterSaleOrderResult> afterSaleOrders);
	}

	public interface Model extends IModel {
		/**
		 * Paging here uses the name pageNo, where other contracts say pageNum; both are primitive
		 * ints.
		 */
		Observable<HttpResult<List<AfterSaleOrderResult>>> getAfterSaleOrderList(int pageNo, int pageSize);
	}


	public interface Presenter {
		void getAfterSaleOrderList(int pageNo, int pageSize);
	}
}
