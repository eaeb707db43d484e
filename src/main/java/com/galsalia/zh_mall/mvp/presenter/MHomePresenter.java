/*
 * Feeds the home tab fragment from six independent requests: version check, ad carousel, goods
 * page, time-limited activity, gift count and gift list. Each request composes its model
 * observable with RxUtil.translate and reports through its own view callback, and the requests
 * share no state, so they can be issued in any order. Failures take three routes: they are only
 * logged, sent to the view's error, or for the goods list sent to failure after the refresh ends.
 * A null result is dropped for the version, carousel, activity and gift list, and it turns into
 * zero for the gift count.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.zh_mall.entity.VersionUpdateResult;
import com.galsalia.zh_mall.entity.response.AdCarouselResponse;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.TimeLimitActivityResponse;
import com.galsalia.zh_mall.mvp.contract.MHomeContract;
import com.galsalia.zh_mall.mvp.model.MHomeModel;
import com.galsalia.zh_mall.mvp.view.fragment.MHomeFragment;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

/**
 * Presenter for the home tab. The version check and the gift count stay silent on failure; the
 * goods list ends the refresh on both paths.
 */
public class MHomePresenter extends BasePresenter<MHomeFragment, MHomeModel> implements MHomeContract.Presenter {
    @Override
    protected MHomeModel crateModel() {
        return new MHomeModel();
    }

    @Override
    public void versionUpdate(String version) {
        getModel().versionUpdate(version).compose(RxUtil.translate(getView())).subscribe(new RxObserver<VersionUpdateResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                // The failure is only logged at debug level, so a failed version check shows
                // nothing to the user.
                Logger.get().d(message);
            }

            @Override
            protected void success(VersionUpdateResult data) {
                // A null result means no update prompt is shown.
                if (data != null) getView().hasNewVersion(data);
            }
        });
    }

    @Override
    public void getAdCarousel() {
        getModel().getAdCarousel().compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<AdCarouselResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                // Carousel failures go to error rather than failure, which is the same route
                // getTimeLimitActivity uses.
                getView().error(message);
            }

            @Override
            protected void success(List<AdCarouselResponse> data) {
                // On a null list getAdCarouselSuccess is not called.
                if (data != null) getView().getAdCarouselSuccess(data);
            }
        });
    }

    @Override
    public void getGoodsResult(Integer pageNum, Integer pageSize) {
        getModel().getGoodsResult(pageNum, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<GoodsResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                // complete is called ahead of failure or the result, so the refresh indicator
                // stops first whichever way the request ends.
                getView().complete();
                getView().failure(message);
            }

            @Override
            protected void success(List<GoodsResponse> data) {
                getView().complete();
                // The page is forwarded unchanged, so a null or empty list reaches the view as is.
                getView().getGoodsResult(data);
            }
        });
    }

    @Override
    public void getTimeLimitActivity() {
        getModel().getTimeLimitActivity().compose(RxUtil.translate(getView())).subscribe(new RxObserver<TimeLimitActivityResponse>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(TimeLimitActivityResponse data) {
                // A null response skips the callback, the same as for the carousel.
                if (data != null) getView().getTimeLimitActivitySuccess(data);
            }
        });
    }

    @Override
    public void getGiftCount() {
        getModel().getGiftCount().compose(RxUtil.translate(getView())).subscribe(new RxObserver<Integer>(getView()) {
            @Override
            protected void error(String code, String message) {
                Logger.get().d(message);
            }

            @Override
            protected void success(Integer count) {
                // A null count becomes 0, so the view always gets an int. For example, a null body
                // is shown as 0 gifts.
                getView().getGiftCountSuccess(count == null ? 0 : count);
            }
        });
    }

    @Override
    public void getGiftList(int headWay) {
        // headWay goes to the model as given.
        getModel().getGiftList(headWay).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<CouponResponse>>(getView()) {
            @Override
            protected void error(String code, String message) {
                // Like the version check and the gift count, a failed gift list is only logged at
                // debug level.
                Logger.get().d(message);
            }

            @Override
            protected void success(List<CouponResponse> data) {
                // A null list skips getGiftListSuccess, so the view is not called at all.
                if (data != null) getView().getGiftListSuccess(data);
            }
        });
    }
}
