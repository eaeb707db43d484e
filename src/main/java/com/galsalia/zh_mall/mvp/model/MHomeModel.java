package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.VersionUpdateResult;
import com.galsalia.zh_mall.entity.response.AdCarouselResponse;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.TimeLimitActivityResponse;
import com.galsalia.zh_mall.mvp.contract.MHomeContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fetches everything the home page needs. From the goods API it gets a version check, the carousel
 * ads, a page of home goods and the time-limited activity. From the user API it gets the gift
 * count and the gift coupon list. Each method is a separate request, and the model does not merge
 * or order them.
 */
public class MHomeModel implements MHomeContract.Model {
    @Override
    public Observable<HttpResult<VersionUpdateResult>> versionUpdate(String version) {
        // The version String goes through unchanged, and the reply comes back as a
        // VersionUpdateResult.
        return Http.get().apiService(IGoodsApi.class).versionUpdate(version);
    }

    @Override
    public Observable<HttpResult<List<AdCarouselResponse>>> getAdCarousel() {
        return Http.get().apiService(IGoodsApi.class).getAdCarousel();
    }

    @Override
    public Observable<HttpResult<List<GoodsResponse>>> getGoodsResult(Integer pageNum, Integer pageSize) {
        // pageNum and pageSize are boxed Integers and are forwarded without checks; the endpoint
        // is getHomeGoods.
        return Http.get().apiService(IGoodsApi.class).getHomeGoods(pageNum, pageSize);
    }

    @Override
    public Observable<HttpResult<TimeLimitActivityResponse>> getTimeLimitActivity() {
        return Http.get().apiService(IGoodsApi.class).getTimeLimitActivity();
    }

    @Override
    public Observable<HttpResult<Integer>> getGiftCount() {
        // Returns only a count, as an Integer, and no gift data.
        return Http.get().apiService(IUserApi.class).getGiftCount();
    }

    @Override
    public Observable<HttpResult<List<CouponResponse>>> getGiftList(int headWay) {
        // headWay is forwarded as an int, and the gifts come back as a list of CouponResponse.
        return Http.get().apiService(IUserApi.class).getGiftList(headWay);
    }
}
