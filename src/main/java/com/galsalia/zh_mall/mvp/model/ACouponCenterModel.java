package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.ACouponCenterContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Serves the coupon centre: it pages through the coupons on offer and claims one of them by id.
 */
public class ACouponCenterModel implements ACouponCenterContract.Model {
    @Override
    public Observable<HttpResult<List<CouponResponse>>> getDiscount(int page, int pageSize) {
        // The contract's getDiscount name maps onto getCouponCenter, with page and pageSize
        // forwarded as given.
        return Http.get().apiService(IUserApi.class).getCouponCenter(page, pageSize);
    }

    @Override
    public Observable<HttpResult> receiveCoupon(int id) {
        return Http.get().apiService(IUserApi.class).receiveCoupon(id);
    }
}
