/*
 * Drives the feedback screen. It fetches an upload token, uploads one picture with it and reports
 * the picture's URL, and it posts the feedback text with a list of picture URLs. Each request
 * comes from the model as an observable and passes through RxUtil.translate with the view. It then
 * ends in an observer whose error branch sends the message to failure and whose success branch
 * calls the matching view callback. feedback takes URLs such as those getTokenSuccess delivers, so
 * any pictures are uploaded before it is called.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.mvp.contract.SFeedbackContract;
import com.galsalia.zh_mall.mvp.model.SFeedbackModel;
import com.galsalia.zh_mall.mvp.view.activity.SFeedbackActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;
import com.galsalia.zh_mall.util.Qiniu;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SFeedbackPresenter extends BasePresenter<SFeedbackActivity, SFeedbackModel> implements SFeedbackContract.Presenter {
    @Override
    protected SFeedbackModel crateModel() {
        return new SFeedbackModel();
    }

    /**
     * Uploads the picture with a fresh token and hands its URL (domain + key) to the view.
     */
    @Override
    public void getToken(LocalMedia localMedia) {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(QiniuTokenResult token) {
                        // When the picker made a compressed copy, that copy is uploaded; otherwise
                        // the original file path is used.
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        Qiniu.get().upload(path, token.getToken()).setUploadListener(new Qiniu.OnUploadListener() {
                            @Override
                            public void failed(String msg) {
                                getView().failure(msg);
                            }

                            @Override
                            public void success(String key) {
                                // The URL is the token's domain with the key appended as-is. For
                                // example, domain "D/" and key "k1" give "D/k1", with no separator
                                // added. The LocalMedia goes back too, so the view can match the
                                // URL to its picture.
                                getView().getTokenSuccess(token.getDomain() + key, localMedia);
                            }
                        });
                    }
                });
    }

    @Override
    public void feedback(String content, List<String> imgUrlList) {
        getModel().feedback(content, imgUrlList)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().feedbackSuccess();
                    }
                });
    }
}
