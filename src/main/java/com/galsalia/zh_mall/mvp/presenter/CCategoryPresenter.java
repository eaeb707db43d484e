/*
 * Connects the category activity to its model. Each request method gets an observable from the
 * model, composes it with RxUtil.translate bound to the current view, and subscribes an
 * RxObserver. That observer sends either the typed list or the failure message back to the
 * activity. getGoods and getBrand do not depend on each other, so they can be called in any order,
 * and each reports only through its own view callback.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.BrandResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.mvp.contract.CCategoryContract;
import com.galsalia.zh_mall.mvp.model.CCategoryModel;
import com.galsalia.zh_mall.mvp.view.activity.CCategoryActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;
import java.util.Map;

public class CCategoryPresenter extends BasePresenter<CCategoryActivity, CCategoryModel> implements CCategoryContract.Presenter {
    @Override
    protected CCategoryModel crateModel() {
        return new CCategoryModel();
    }

    @Override
    public void getGoods(Map<String, Object> map) {
        // The filter map goes to the model as given. Its keys are whatever the model's goods query
        // expects, and the presenter adds and checks none of them.
        getModel().getGoods(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<GoodsResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<GoodsResponse> o) {
                        getView().getGoodsSuccess(o);
                    }
                });
    }

    @Override
    public void getBrand() {
        getModel().getBrand()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<BrandResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<BrandResponse> o) {
                        getView().getBrandSuccess(o);
                    }
                });
    }
}
