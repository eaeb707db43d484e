/*
 * Backs the search activity with two independent requests. getHotSearch loads a keyword list, and
 * getGoods runs a goods query built from a caller-supplied map. Each composes the model's
 * observable with RxUtil.translate for the view and subscribes an RxObserver that delivers the
 * typed list or the failure message.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.SearchKeyWordsResponse;
import com.galsalia.zh_mall.mvp.contract.HSearchContract;
import com.galsalia.zh_mall.mvp.model.HSearchModel;
import com.galsalia.zh_mall.mvp.view.activity.HSearchActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;
import java.util.Map;

public class HSearchPresenter extends BasePresenter<HSearchActivity, HSearchModel> implements HSearchContract.Presenter {
    @Override
    protected HSearchModel crateModel() {
        return new HSearchModel();
    }

    @Override
    public void getHotSearch() {
        getModel().getHotSearch()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SearchKeyWordsResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Both requests share the view's single failure callback, so the view
                        // cannot tell from the message alone which of the two calls failed.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<SearchKeyWordsResponse> o) {
                        getView().getHotSearchSuccess(o);
                    }
                });
    }

    @Override
    public void getGoods(Map<String, Object> map) {
        // The map is forwarded untouched. CCategoryPresenter makes the same goods call, and in
        // both cases the model, not the presenter, defines which query keys are accepted.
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
}
