/*
 * Lists the coupons on offer page by page and claims a single coupon by its id, reporting each
 * result to the coupon center screen. Both requests follow the same pattern: a model Observable is
 * composed with RxUtil.translate and subscribed with an observer that calls back into the view.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.ACouponCenterContract;
import com.galsalia.zh_mall.mvp.model.ACouponCenterModel;
import com.galsalia.zh_mall.mvp.view.activity.ACouponCenterActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class ACouponCenterPresenter extends BasePresenter<ACouponCenterActivity, ACouponCenterModel> implements ACouponCenterContract.Presenter {
    @Override
    protected ACouponCenterModel crateModel() {
        return new ACouponCenterModel();
    }

    /**
     * The list goes to getDiscountSuccess as received, with no null check, so a null page reaches
     * the view. complete() runs after the data or the failure message on both paths.
     */
    @Override
    public void getDiscount(int page, int pageSize) {
        getModel().getDiscount(page, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<CouponResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
                getView().complete();
            }

            @Override
            protected void success(List<CouponResponse> data) {
                getView().getDiscountSuccess(data);
                getView().complete();
            }
        });
    }

    @Override
    public void receiveCoupon(int id) {
        // complete() ends the loading the view shows before claiming.
        getModel().receiveCoupon(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            // Only this path calls complete(). An error reports its message through failure()
            // alone. Here complete() runs before receiveCouponSuccess, and the HttpResult itself
            // is ignored.
            @Override
            protected void success(HttpResult result) {
                getView().complete();
                getView().receiveCouponSuccess();
            }
        });
    }
}
