/*
 * Declares the roles for the shopping cart: listing items, checking one or all of them, changing
 * amounts, removing items, adding items, collecting items, and filling an order from the cart.
 * Four of the changes answer the cart's updated TotalBean, so the view can refresh totals without
 * reloading the list.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * description: (购车契)合约
 */
public class MCarContract {

	public interface View extends IView {
		void goodsList(GoodsCartListResponse goodsCarts);

		void checkedAllGoods(GoodsCartListResponse.TotalBean total);

		/**
		 * Receives the raw HttpResult, since the model's addGoods wraps no payload.
		 */
		void addGoods(HttpResult result);

		void setGoodsAmount(GoodsCartListResponse.TotalBean total);

		void removeGoods(GoodsCartListResponse.TotalBean total);

		void checkedGoods(GoodsCartListResponse.TotalBean total);

		void addCollect(HttpResult result);

		void carFillOrder(FillOrderResponse fillOrder);

		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<GoodsCartListResponse>> goodsList();

		/**
		 * checked is an int flag, not a boolean, and its accepted values are not fixed here.
		 */
		Observable<HttpResult<GoodsCartListResponse.TotalBean>> checkedAllGoods(int checked);

		/**
		 * These parameters match the presenter's addGoods by position only: goodsID fills id,
		 * skuID fills cartId, and number fills num.
		 */
		Observable<HttpResult> addGoods(long id, int cartId, int num);

		Observable<HttpResult<GoodsCartListResponse.TotalBean>> setGoodsAmount(long id, int num);

		/**
		 * The ids are Strings here, while the single-item calls take a long id.
		 */
		Observable<HttpResult<GoodsCartListResponse.TotalBean>> removeGoods(List<String> ids);

		Observable<HttpResult<GoodsCartListResponse.TotalBean>> checkedGoods(long id, int checked);

		Observable<HttpResult> addCollect(List<String> ids);

		/**
		 * Takes no arguments and names no items, so this call does not choose which items go into
		 * the order.
		 */
		Observable<HttpResult<FillOrderResponse>> carFillOrder();
	}


	public interface Presenter {
		void goodsList();

		void checkedAllGoods(int allChecked);

		void addGoods(long goodsID, int skuID, int number);

		void setGoodsAmount(long goodsID, int number);

		void removeGoods(List<String> ids);

		void checkedGoods(long id, int checked);

		void addCollect(List<String> ids);

		void carFillOrder();
	}
}
