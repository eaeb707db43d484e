/*
 * Declares the view, model and presenter roles for a user profile screen: loading the user's
 * details, getting a token for a picked media item, and editing the profile. Each model call
 * returns an Observable of HttpResult, and each view success method takes the payload that result
 * wraps.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.user.UserDetailInfoResult;

import io.reactivex.Observable;

/**
 * description: 用户信息契约类
 */
public class AUserInfoContract {

    public interface View extends IView {
        void getUserInfoSuccess(UserDetailInfoResult userDetailInfo);

        /**
         * The model's getToken takes no arguments, so the LocalMedia is not part of the request.
         * It comes back here beside the token so the view can match the token to the picked item.
         */
        void getTokenSuccess(QiniuTokenResult qiniuTokenResult, LocalMedia localMedia);

        void editUserInfoSuccess();

        void complete();
    }

    public interface Model extends IModel {
        Observable<HttpResult<UserDetailInfoResult>> getUserInfo();

        Observable<HttpResult<QiniuTokenResult>> getToken();

        /**
         * fileName, genderCode and birthday are all plain Strings, and their formats are not fixed
         * by this contract.
         */
        Observable<HttpResult> editUserInfo(String nickName, String fileName, String genderCode, String birthday);
    }


    public interface Presenter {
        void getUserInfo();

        void getToken(LocalMedia localMedia);

        void editUserInfo(String nickName, String fileName, String genderCode, String birthday);
    }
}
