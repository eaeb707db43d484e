package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.AUserInfoContract;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.user.UserDetailInfoResult;

import io.reactivex.Observable;

/**
 * Serves the profile screen: it reads the detailed user info, obtains an upload token and saves
 * edited profile fields.
 */
public class AUserInfoModel implements AUserInfoContract.Model {
    @Override
    public Observable<HttpResult<UserDetailInfoResult>> getUserInfo() {
        return Http.get().apiService(IUserApi.class).getUserInfo();
    }

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        // getToken is served by getUploadToken and returns the token result used for uploading
        // files.
        return Http.get().apiService(IUserApi.class).getUploadToken();
    }

    @Override
    public Observable<HttpResult> editUserInfo(String nickName, String fileName, String genderCode, String birthday) {
        // The file is sent by its name, so an upload must have produced that name first; all four
        // fields are Strings in this fixed order.
        return Http.get().apiService(IUserApi.class).editUserInfo(nickName, fileName, genderCode, birthday);
    }
}
