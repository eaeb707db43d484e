package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.AMyCouponContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads one page of the user's own coupons through the user API.
 */
public class AMyCouponModel implements AMyCouponContract.Model {
    @Override
    public Observable<HttpResult<List<CouponResponse>>> getMyDiscount(int page, int pageSize) {
        // The contract's getMyDiscount name maps onto getMyCoupons, with page and pageSize
        // forwarded unchanged.
        return Http.get().apiService(IUserApi.class).getMyCoupons(page, pageSize);
    }
}
