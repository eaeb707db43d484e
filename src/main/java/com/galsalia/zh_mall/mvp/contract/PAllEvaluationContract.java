/*
 * Declares the roles for a paged list of one goods item's evaluations. goodsId is a long and the
 * paging values are boxed Integers. The view gets the unwrapped list plus a complete signal.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.GoodsEvaluationResponse;

import io.reactivex.Observable;

import java.util.List;

public class PAllEvaluationContract {

	public interface View extends IView {
		void getGoodsEvaluationSuccess(List<GoodsEvaluationResponse> evaluations);

		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<GoodsEvaluationResponse>>> getGoodsEvaluation(long goodsId, Integer pageNum, Integer pageSize);
	}


	public interface Presenter {
		void getGoodsEvaluation(long goodsId, Integer pageNum, Integer pageSize);
	}
}
