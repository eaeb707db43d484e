/*
 * Drives the goods details page through five requests: details, add to cart, fill order, share
 * data, and price for a spec selection. Each request composes the model observable with
 * RxUtil.translate and calls one view method on success. The presenter keeps no state between
 * calls, so the activity decides their order. Only fillOrder carries an argument back to the view,
 * the order type, so the activity knows which kind of order the response belongs to.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;
import com.galsalia.zh_mall.mvp.contract.PProductDetailsContract;
import com.galsalia.zh_mall.mvp.model.PProductDetailsModel;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

/**
 * Presenter of the goods details page; every error reaches the view's failure with its message.
 */
public class PProductDetailsPresenter extends BasePresenter<PProductDetailsActivity, PProductDetailsModel> implements PProductDetailsContract.Presenter {
    @Override
    protected PProductDetailsModel crateModel() {
        return new PProductDetailsModel();
    }

    @Override
    public void getGoodsDetail(long goodsId, Integer type) {
        // type travels with goodsId to the model, and the response reaches getGoodsDetail
        // unchanged, null included.
        getModel().getGoodsDetail(goodsId, type).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<GoodsDetailResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(GoodsDetailResponse data) {
                        getView().getGoodsDetail(data);
                    }
                });
    }

    @Override
    public void addGoodsCart(Integer goodsId, Integer amount, long skuId) {
        // The raw RxObserver1 is used because success only signals that the cart accepted the
        // item. goodsId and amount are boxed Integers and skuId is a long, all passed unchanged.
        getModel().addGoodsCart(goodsId, amount, skuId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().addGoodsCartSuccess();
                    }
                });
    }

    @Override
    public void fillOrder(Integer promotionId, int amount, long skuId, Integer teamId, final Integer orderType) {
        // orderType is final because the anonymous observer captures it for the success path.
        getModel().fillOrder(promotionId, amount, skuId, teamId, orderType).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<FillOrderResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(FillOrderResponse data) {
                        // Returning orderType with the response lets one callback serve every
                        // order type; for example, fillOrder(..., 2) ends in
                        // fillOrderSuccess(data, 2).
                        getView().fillOrderSuccess(data, orderType);
                    }
                });
    }

    @Override
    public void getGoodsShare(long goodsId) {
        getModel().getGoodsShare(goodsId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<GoodsShareResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(GoodsShareResponse data) {
                        // The share response is forwarded unchanged, null included.
                        getView().getGoodsShareSuccess(data);
                    }
                });
    }

    @Override
    public void getGoodsPrice(Integer activityId, List<Integer> specValueIds, Integer type) {
        // The spec value id list goes to the model as given; a null or empty list is not checked
        // here.
        getModel().getGoodsPrice(activityId, specValueIds, type).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<GoodsPriceResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(GoodsPriceResponse data) {
                        // The price response reaches the view unchanged; nothing here compares it
                        // with an earlier selection.
                        getView().getGoodsPriceSuccess(data);
                    }
                });
    }
}
