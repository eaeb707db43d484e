/*
 * Loads the coupons the user already holds, page by page, for the my coupon screen. It calls
 * complete() after each outcome.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.AMyCouponContract;
import com.galsalia.zh_mall.mvp.model.AMyCouponModel;
import com.galsalia.zh_mall.mvp.view.activity.AMyCouponActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

public class AMyCouponPresenter extends BasePresenter<AMyCouponActivity, AMyCouponModel> implements AMyCouponContract.Presenter {
    @Override
    protected AMyCouponModel crateModel() {
        return new AMyCouponModel();
    }

    /**
     * The list reaches getMyDiscountSuccess with no null check, so a null page is passed through.
     * complete() follows the data or the failure message.
     */
    @Override
    public void getMyDiscount(int page, int pageSize) {
        getModel().getMyDiscount(page, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<CouponResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
                getView().complete();
            }

            @Override
            protected void success(List<CouponResponse> data) {
                getView().getMyDiscountSuccess(data);
                getView().complete();
            }
        });
    }
}
