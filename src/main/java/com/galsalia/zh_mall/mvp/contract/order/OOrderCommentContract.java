/*
 * Declares the order-comment contract: loading a trade's commentable items by trade number,
 * fetching an upload token per picked media item, and releasing comments.
 */
package com.galsalia.zh_mall.mvp.contract.order;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.response.OrderCommentResponse;

import io.reactivex.Observable;

import java.util.List;

public class OOrderCommentContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<OrderCommentResponse>>> canComments(String tradeNo);

        Observable<HttpResult<QiniuTokenResult>> getToken();

        /**
         * Takes the whole comment payload as one JSON string built by the caller and returns an
         * untyped HttpResult, so commentSuccess receives no data.
         */
        Observable<HttpResult> releaseComment(String jsonData);
    }

    public interface View extends IView {
        void canCommentsSuccess(List<OrderCommentResponse> result);

        /**
         * The LocalMedia passed to Presenter.getToken appears here beside the token result,
         * because Model.getToken takes no argument.
         */
        void getTokenSuccess(QiniuTokenResult qiniuTokenResult, LocalMedia media);

        void commentSuccess();

        void complete();
    }

    public interface Presenter {
        void canComments(String tradeNo);

        void getToken(LocalMedia media);

        void releaseComment(String jsonData);
    }
}
