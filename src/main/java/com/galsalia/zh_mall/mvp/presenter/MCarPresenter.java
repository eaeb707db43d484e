/*
 * Handles the shopping-cart fragment: checking items, checking all, loading the cart list,
 * removing items, changing amounts, collecting items and preparing an order from the cart. Every
 * method except addGoods subscribes an RxObserver1 to a model call. On success it first calls
 * complete() on the view, then passes the unpacked data to the matching fragment method. Most
 * mutations answer with a GoodsCartListResponse.TotalBean, while goodsList returns the full
 * GoodsCartListResponse. Failures reach only failure(message) and skip complete().
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;
import com.galsalia.zh_mall.mvp.contract.MCarContract;
import com.galsalia.zh_mall.mvp.model.MCarModel;
import com.galsalia.zh_mall.mvp.view.fragment.MCarFragment;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class MCarPresenter extends BasePresenter<MCarFragment, MCarModel> implements MCarContract.Presenter {
    @Override
    protected MCarModel crateModel() {
        return new MCarModel();
    }

    @Override
    public void addGoods(long goodsId, int skuId, int amount) {
    }

    @Override
    public void checkedGoods(long goodsId, int isCheck) {
        // isCheck is sent as an int flag exactly as given; the presenter does not limit it to
        // particular values.
        getModel().checkedGoods(goodsId, isCheck).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                // complete() runs before the null check, so the view is told the request finished
                // even when no data follows.
                getView().complete();
                if (result != null && result.getData() != null)
                    getView().checkedGoods((GoodsCartListResponse.TotalBean) result.getData());
            }
        });
    }

    @Override
    public void checkedAllGoods(int allCheck) {
        getModel().checkedAllGoods(allCheck).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().complete();
                if (result != null && result.getData() != null)
                    getView().checkedAllGoods((GoodsCartListResponse.TotalBean) result.getData());
            }
        });
    }

    @Override
    public void goodsList() {
        getModel().goodsList().compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().complete();
                if (result != null && result.getData() != null)
                    getView().goodsList((GoodsCartListResponse) result.getData());
            }

            @Override
            public void onComplete() {
                // For the cart list, complete() fires both from success and from onComplete, so
                // the view's complete() must cope with running twice per load.
                getView().complete();
                super.onComplete();
            }
        });
    }

    @Override
    public void removeGoods(List<String> ids) {
        // The ids are passed as strings, and an empty list is forwarded to the model like any
        // other.
        getModel().removeGoods(ids).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().complete();
                if (result != null && result.getData() != null)
                    getView().removeGoods((GoodsCartListResponse.TotalBean) result.getData());
            }
        });
    }

    @Override
    public void setGoodsAmount(long goodsId, int amount) {
        getModel().setGoodsAmount(goodsId, amount).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().complete();
                if (result != null && result.getData() != null)
                    getView().setGoodsAmount((GoodsCartListResponse.TotalBean) result.getData());
            }
        });
    }

    @Override
    public void addCollect(List<String> ids) {
        getModel().addCollect(ids).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().complete();
                // Here the whole HttpResult goes to the view rather than its data, so the view
                // reads what it needs from the result itself.
                if (result != null)
                    getView().addCollect(result);
            }
        });
    }

    @Override
    public void carFillOrder() {
        getModel().carFillOrder().compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().complete();
                // Only result is null-checked, so carFillOrder receives null when the reply
                // carries no data, and the view must handle that.
                if (result != null)
                    getView().carFillOrder((FillOrderResponse) result.getData());
            }
        });
    }
}
