package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;
import com.galsalia.zh_mall.mvp.contract.MCarContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Handles the shopping cart. It loads the cart, changes item selection and quantity, removes
 * items, moves items into the collection and builds an order from the cart. Most calls go to the
 * order API, and only addCollect goes to the user API. The selection, quantity and removal calls
 * return just the cart's TotalBean, not the whole list.
 */
public class MCarModel implements MCarContract.Model {
    @Override
    public Observable<HttpResult<GoodsCartListResponse>> goodsList() {
        // Returns the full cart as a GoodsCartListResponse, the only cart call here that does.
        return Http.get().apiService(IOrderApi.class).goodsList();
    }

    @Override
    public Observable<HttpResult<GoodsCartListResponse.TotalBean>> checkedAllGoods(int checked) {
        // checked is an int flag that applies to every item at once.
        return Http.get().apiService(IOrderApi.class).checkedAllGoods(checked);
    }

    /**
     * id is the goods id, cartId the sku id and num the amount to add.
     */
    @Override
    public Observable<HttpResult> addGoods(long id, int cartId, int num) {
        return Http.get().apiService(IOrderApi.class).addGoodsCart(cartId, num);
    }

    @Override
    public Observable<HttpResult<GoodsCartListResponse.TotalBean>> setGoodsAmount(long id, int num) {
        // The item id is a long and num is the new quantity, forwarded unchanged.
        return Http.get().apiService(IOrderApi.class).setGoodsAmount(id, num);
    }

    @Override
    public Observable<HttpResult<GoodsCartListResponse.TotalBean>> removeGoods(List<String> mid) {
        // All the item ids go as one String list, so several items are removed in one request.
        return Http.get().apiService(IOrderApi.class).removeGoods(mid);
    }

    @Override
    public Observable<HttpResult<GoodsCartListResponse.TotalBean>> checkedGoods(long id, int checked) {
        // Like the select-all call, but for the single item given by id.
        return Http.get().apiService(IOrderApi.class).checkedGoods(id, checked);
    }

    @Override
    public Observable<HttpResult> addCollect(List<String> mid) {
        // Uses the user API with the same String id list style as removeGoods.
        return Http.get().apiService(IUserApi.class).addCollect(mid);
    }

    @Override
    public Observable<HttpResult<FillOrderResponse>> carFillOrder() {
        // Takes no arguments, so the order is built from the cart's current state.
        return Http.get().apiService(IOrderApi.class).carFillOrder();
    }
}
