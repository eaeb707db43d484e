/*
 * Backs the after-sale application form. It loads the order item, an existing application or the
 * whole order, and it fetches upload tokens for evidence pictures. It also sends the four
 * submissions: return, return edit, refund only and refund edit. Each submission builds its
 * request from the model and funnels it through the private submit, which only chooses whether
 * success is reported as a new submission or as a modification. getToken returns just the token
 * with its picture; the upload itself is left to the view.
 */
package com.galsalia.zh_mall.mvp.presenter.after;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.mvp.contract.after.ApplyForAfterSaleContract;
import com.galsalia.zh_mall.mvp.model.after.ApplyForAfterSaleModel;
import com.galsalia.zh_mall.mvp.view.activity.after.ApplyForAfterSaleActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import io.reactivex.Observable;

/**
 * Load failures go to failure (the page's error view); submit, token and order-status failures go
 * to error (a toast over the form).
 */
public class ApplyForAfterSalePresenter extends BasePresenter<ApplyForAfterSaleActivity, ApplyForAfterSaleModel> implements ApplyForAfterSaleContract.Presenter {
    @Override
    protected ApplyForAfterSaleModel crateModel() {
        return new ApplyForAfterSaleModel();
    }

    @Override
    public void queryProduct(String orderNo) {
        getModel().queryProduct(orderNo).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterOrderInfoResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AfterOrderInfoResult data) {
                        getView().getAfterOrderInfoSuccess(data);
                    }
                });
    }

    @Override
    public void getAfterOrderInfo(String id) {
        getModel().getAfterOrderInfo(id).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterSaleDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AfterSaleDetailsResult data) {
                        getView().getAfterOrderDetailsSuccess(data);
                    }
                });
    }

    @Override
    public void saleReturn(List<Long> id, String reason, String cause, String amount, List<String> issueImageList) {
        submit(getModel().saleReturn(id, reason, cause, amount, issueImageList), false);
    }

    @Override
    public void saleReturnModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList) {
        submit(getModel().saleReturnModify(returnId, id, reason, cause, amount, issueImageList), true);
    }

    /**
     * This method's parameter order is reason, amount, cause, unlike saleReturn's reason, cause,
     * amount. Callers must match each method's own order, since all three are Strings and a swap
     * still compiles.
     */
    @Override
    public void onlyRefund(List<Long> id, String reason, String amount, String cause, List<String> issueImageList) {
        submit(getModel().onlyRefund(id, reason, amount, cause, issueImageList), false);
    }

    @Override
    public void refundModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList) {
        submit(getModel().refundModify(returnId, id, reason, cause, amount, issueImageList), true);
    }

    /**
     * This is the shared tail of the four submissions. modify picks the callback: true goes to
     * modifySuccess and false to submitSuccess, and each receives the server's message from
     * HttpResult. For example, refundModify calls submit(…, true), so a successful edit ends in
     * modifySuccess(result.getMessage()).
     */
    private void submit(Observable<HttpResult> request, boolean modify) {
        request.compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1<HttpResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        if (modify) {
                            getView().modifySuccess(result.getMessage());
                        } else {
                            getView().submitSuccess(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getToken(LocalMedia media) {
        getModel().getToken().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(QiniuTokenResult data) {
                        getView().getTokenSuccess(data, media);
                    }
                });
    }

    @Override
    public void getOrderDetail(long tradeId) {
        getModel().getOrderDetail(tradeId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<OrderDetailResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(OrderDetailResponse data) {
                        getView().getOrderDetailsSuccess(data);
                    }
                });
    }
}
