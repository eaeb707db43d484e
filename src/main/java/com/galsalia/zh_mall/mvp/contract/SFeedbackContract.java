/*
 * Declares the feedback contract, which pairs an upload-token request with each picked LocalMedia
 * and sends a feedback request with the text content and a list of image URL strings.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.QiniuTokenResult;

import io.reactivex.Observable;

import java.util.List;

public class SFeedbackContract {
    public interface Model extends IModel {
        Observable<HttpResult<QiniuTokenResult>> getToken();
        Observable<HttpResult> feedback(String content, List<String> imgUrlList);
    }
    public interface View extends IView {
        /**
         * Model.getToken takes no argument, so the LocalMedia given to Presenter.getToken must be
         * carried to this callback to show which picked item the url belongs to.
         */
        void getTokenSuccess(String url, LocalMedia localMedia);
        void feedbackSuccess();
    }

    public interface Presenter {
        void getToken(LocalMedia localMedia);
        void feedback(String content, List<String> imgUrlList);
    }
}
