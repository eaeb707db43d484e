/*
 * Loads the user's collected goods page by page and cancels collections, passing each outcome to
 * the collection screen. Each request is a model Observable that is composed with RxUtil.translate
 * on the view and then subscribed. The subscribing observer's error and success callbacks call
 * back into the view. RxObserver hands success the unwrapped data, while RxObserver1 hands it the
 * whole HttpResult.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.MyCollectionResult;
import com.galsalia.zh_mall.mvp.contract.ACollectionContract;
import com.galsalia.zh_mall.mvp.model.ACollectionModel;
import com.galsalia.zh_mall.mvp.view.activity.ACollectionActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.ArrayList;
import java.util.List;

public class ACollectionPresenter extends BasePresenter<ACollectionActivity, ACollectionModel> implements ACollectionContract.Presenter {
    @Override
    protected ACollectionModel crateModel() {
        return new ACollectionModel();
    }

    /**
     * On both paths complete() runs after the view has received the list or the failure message.
     * The page and pageSize values go to the model unchanged.
     */
    @Override
    public void getCollection(int page, int pageSize) {
        // The view appends a load-more page as it is, so it never gets null.
        getModel().getCollection(page, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<MyCollectionResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
                getView().complete();
            }

            @Override
            protected void success(List<MyCollectionResult> data) {
                getView().getCollectionListSuccess(data == null ? new ArrayList<>() : data);
                getView().complete();
            }
        });
    }

    /**
     * goodsIds can carry several ids in one request. The position is never sent to the server. It
     * is captured by the observer and comes back unchanged in cancelCollectionSuccess. Failures go
     * to cancelCollectionFailed rather than failure(), and neither path calls complete().
     */
    @Override
    public void cancelCollection(List<String> goodsIds, int position) {
        getModel().cancelCollection(goodsIds).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().cancelCollectionFailed(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().cancelCollectionSuccess(position);
            }
        });
    }
}
