/*
 * Declares the roles for a flash-sale page with three feeds: the list of timed sessions, the paged
 * goods of one session chosen by spikeId, and a paged one-yuan-buy list. The view's goods callback
 * gets an extra index that the model never sees.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.OneYuanBuyResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeGoodsResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeResponse;

import io.reactivex.Observable;

import java.util.List;

public class HPanicBuyingContract {

	public interface View extends IView {
		void getTimedSpikeResult(List<TimedSpikeResponse> timedSpikes);

		/**
		 * index is the same value passed to the presenter's call. It lets the view place the goods
		 * under the right session when several requests are in flight.
		 */
		void getTimedSpikeGoodsResult(List<TimedSpikeGoodsResponse> goods, int index);

		void getOneYuanBuyResultResult(List<OneYuanBuyResponse> oneYuanBuys);
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<TimedSpikeResponse>>> getTimedSpikeResult();

		/**
		 * spikeId is a long and picks the session whose goods are paged.
		 */
		Observable<HttpResult<List<TimedSpikeGoodsResponse>>> getTimedSpikeGoodsResult(long spikeId, int pageNum, int pageSize);

		Observable<HttpResult<List<OneYuanBuyResponse>>> getOneYuanBuyResultResult(int pageNum, int pageSize);
	}


	public interface Presenter {
		void getTimedSpikeResult();

		/**
		 * index is not sent to the model; it returns to the view with the
		 * results.
		 */
		void getTimedSpikeGoodsResult(long spikeId, int pageNum, int pageSize, int index);

		void getOneYuanBuyResultResult(int pageNum, int pageSize);
	}
}
