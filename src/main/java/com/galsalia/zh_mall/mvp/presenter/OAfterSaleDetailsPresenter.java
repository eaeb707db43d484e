/*
 * Backs the after-sale details screen with one request that loads the details and four requests
 * that act on the after-sale request by its id. The four actions share act, which subscribes to
 * the model's observable and maps a successful HttpResult to one of two view callbacks chosen by
 * the agree flag. Errors from all five requests go to the view's error. The refund and sale-return
 * variants of each action reach the same callback, so the view cannot tell them apart from the
 * callback alone.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.mvp.contract.OAfterSaleDetailsContract;
import com.galsalia.zh_mall.mvp.model.OAfterSaleDetailsModel;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleDetailsActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import io.reactivex.Observable;

public class OAfterSaleDetailsPresenter extends BasePresenter<OAfterSaleDetailsActivity, OAfterSaleDetailsModel> implements OAfterSaleDetailsContract.Presenter {
    @Override
    protected OAfterSaleDetailsModel crateModel() {
        return new OAfterSaleDetailsModel();
    }

    @Override
    public void getAfterDetails(String afterId) {
        getModel().getAfterDetails(afterId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterSaleDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(AfterSaleDetailsResult data) {
                        // The details go to the view unchanged, with no null check.
                        getView().getAfterDetailsSuccess(data);
                    }
                });
    }

    @Override
    public void refundCancel(String afterId) {
        // Calls act with agree false, so a success ends in refundCancelSuccess.
        act(getModel().refundCancel(afterId), false);
    }

    @Override
    public void refundAgreeRefuse(String afterId) {
        // Calls act with agree true, so a success ends in refundAgreeRefuseSuccess.
        act(getModel().refundAgreeRefuse(afterId), true);
    }

    @Override
    public void saleReturnAgreeRefuse(String afterId) {
        // The sale-return agreement also reports through refundAgreeRefuseSuccess.
        act(getModel().saleReturnAgreeRefuse(afterId), true);
    }

    @Override
    public void saleReturnCancel(String afterId) {
        // The sale-return cancel also reports through refundCancelSuccess.
        act(getModel().saleReturnCancel(afterId), false);
    }

    /**
     * Agreeing to the merchant's refusal and withdrawing the request answer the view apart.
     */
    private void act(Observable<HttpResult> request, boolean agree) {
        // act returns nothing to its callers, so the outcome reaches the screen only through the
        // view callbacks below.
        request.compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1<HttpResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        if (agree) {
                            getView().refundAgreeRefuseSuccess();
                        } else {
                            getView().refundCancelSuccess();
                        }
                    }
                });
    }
}
