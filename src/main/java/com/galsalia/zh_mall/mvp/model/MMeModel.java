package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.MMeContract;

import io.reactivex.Observable;

/**
 * Fetches the current user's info for the "me" screen with a single user-API request.
 */
public class MMeModel implements MMeContract.Model {
    @Override
    public Observable<HttpResult<UserInfoResult>> getUserMyInfo() {
        // The same getUserMyInfo request is also made by the balance and withdraw models.
        return Http.get().apiService(IUserApi.class).getUserMyInfo();
    }
}
