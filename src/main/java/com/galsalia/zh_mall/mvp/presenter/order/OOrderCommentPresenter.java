/*
 * Backs the order-comment screen. It asks which items of a trade can be commented, fetches one
 * upload token per picture, and posts the finished comments as a single JSON string. The view
 * receives each token with its picture and performs the upload itself. releaseComment passes the
 * caller's JSON on without reading or checking it.
 */
package com.galsalia.zh_mall.mvp.presenter.order;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.response.OrderCommentResponse;
import com.galsalia.zh_mall.mvp.contract.order.OOrderCommentContract;
import com.galsalia.zh_mall.mvp.model.order.OOrderCommentModel;
import com.galsalia.zh_mall.mvp.view.activity.OOrderCommentActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Every call ends with complete(), which closes the loading; failures also go to failure.
 */
public class OOrderCommentPresenter extends BasePresenter<OOrderCommentActivity, OOrderCommentModel> implements OOrderCommentContract.Presenter {
    @Override
    protected OOrderCommentModel crateModel() {
        return new OOrderCommentModel();
    }

    @Override
    public void canComments(String tradeNo) {
        // An empty list still goes to canCommentsSuccess; only a request error reaches failure.
        getModel().canComments(tradeNo)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderCommentResponse>>(getView()) {
                    @Override
                    protected void success(List<OrderCommentResponse> data) {
                        getView().complete();
                        getView().canCommentsSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }
                });
    }

    /**
     * The token comes back with the picture it is for; the loading stays up for the upload.
     */
    @Override
    public void getToken(LocalMedia media) {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(null) {
                    @Override
                    protected void success(QiniuTokenResult data) {
                        getView().getTokenSuccess(data, media);
                    }

                    @Override
                    protected void error(String code, String message) {
                        // On a token error, complete() closes the loading that was meant to stay
                        // up for the upload.
                        getView().complete();
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void releaseComment(String jsonData) {
        // jsonData is sent as-is, so building it correctly is the caller's job. On success the
        // HttpResult is ignored and only commentSuccess is signalled.
        getModel().releaseComment(jsonData)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1<HttpResult>(getView()) {
                    @Override
                    protected void success(HttpResult result) {
                        getView().complete();
                        getView().commentSuccess();
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }
                });
    }
}
