/*
 * Serves the newcomer-gift activity with two calls. getDiscount loads a page of coupons as a typed
 * list, while getGift sends a request whose reply body is not read and only its success is
 * signalled. Both run through RxUtil.translate bound to the view, and both report failures by
 * message only.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.HNewcomerGiftContract;
import com.galsalia.zh_mall.mvp.model.HNewcomerGiftModel;
import com.galsalia.zh_mall.mvp.view.activity.HNewcomerGiftActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class HNewcomerGiftPresenter extends BasePresenter<HNewcomerGiftActivity, HNewcomerGiftModel> implements HNewcomerGiftContract.Presenter {
    @Override
    protected HNewcomerGiftModel crateModel() {
        return new HNewcomerGiftModel();
    }

    @Override
    public void getDiscount(int page, int pageSize) {
        // Coupons arrive already typed as List<CouponResponse>, so RxObserver's generic success
        // receives them without a cast.
        getModel().getDiscount(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CouponResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<CouponResponse> o) {
                        getView().getDiscountSuccess(o);
                    }
                });
    }

    @Override
    public void getGift() {
        getModel().getGift()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().getGiftSuccess();
                    }
                });
    }
}
