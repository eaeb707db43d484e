/*
 * Declares the roles for a paged group-buy goods list. The presenter takes the same pageNum and
 * pageSize as the model, and the view receives the unwrapped list.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.FightGoodsResponse;

import io.reactivex.Observable;

import java.util.List;

public class FightContract {

	public interface View extends IView {
		void getTeamBuyGoodsResultSuccess(List<FightGoodsResponse> fightGoods);
	}

	public interface Model extends IModel {
		/**
		 * Returns one page per call; this contract does not fix whether page numbering starts at
		 * zero or one.
		 */
		Observable<HttpResult<List<FightGoodsResponse>>> getTeamBuyGoodsResult(int pageNum, int pageSize);
	}


	public interface Presenter {
		void getTeamBuyGoodsResult(int pageNum, int pageSize);
	}
}
