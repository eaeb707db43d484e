/*
 * Declares the after-sale application contract: loading the product and existing after-sale
 * details, submitting or modifying a return or refund, fetching an upload token per picked media
 * item, and loading an order's details. Presenter methods return nothing, so results reach the
 * View through its callbacks, and error carries a message.
 */
package com.galsalia.zh_mall.mvp.contract.after;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;

import io.reactivex.Observable;

import java.util.List;

public class ApplyForAfterSaleContract {
    public interface Model extends IModel {
        /**
         * Looks up by order number and returns AfterOrderInfoResult, the type that
         * View.getAfterOrderInfoSuccess takes, even though the method names differ.
         */
        Observable<HttpResult<AfterOrderInfoResult>> queryProduct(String orderNo);

        /**
         * Returns AfterSaleDetailsResult, which matches View.getAfterOrderDetailsSuccess and not
         * getAfterOrderInfoSuccess.
         */
        Observable<HttpResult<AfterSaleDetailsResult>> getAfterOrderInfo(String id);

        Observable<HttpResult> saleReturn(List<Long> id, String reason, String cause, String amount, List<String> issueImageList);

        /**
         * The modify variants take the existing returnId first, then the same fields as the create
         * calls, and the amount is passed as a String.
         */
        Observable<HttpResult> saleReturnModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList);

        /**
         * Takes amount before cause, unlike saleReturn, saleReturnModify and refundModify, so
         * callers must pass arguments in this order.
         */
        Observable<HttpResult> onlyRefund(List<Long> id, String reason, String amount, String cause, List<String> issueImageList);

        Observable<HttpResult> refundModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList);

        Observable<HttpResult<QiniuTokenResult>> getToken();

        Observable<HttpResult<OrderDetailResponse>> getOrderDetail(long tradeId);
    }

    public interface View extends IView {
        void getAfterOrderInfoSuccess(AfterOrderInfoResult result);

        void getAfterOrderDetailsSuccess(AfterSaleDetailsResult result);

        void submitSuccess(String msg);

        void modifySuccess(String msg);

        void getTokenSuccess(QiniuTokenResult qiniuTokenResult, LocalMedia media);

        void getOrderDetailsSuccess(OrderDetailResponse orderDetail);

        void error(String msg);
    }

    public interface Presenter {
        void queryProduct(String orderNo);

        void getAfterOrderInfo(String id);

        void saleReturn(List<Long> id, String reason, String cause, String amount, List<String> issueImageList);

        void saleReturnModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList);

        void onlyRefund(List<Long> id, String reason, String amount, String cause, List<String> issueImageList);

        void refundModify(long returnId, List<Long> id, String reason, String cause, String amount, List<String> issueImageList);

        void getToken(LocalMedia media);

        void getOrderDetail(long tradeId);
    }
}
