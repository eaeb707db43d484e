package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import com.galsalia.zh_mall.entity.response.UserLoginResponse;

/**
 * Binds a phone (with its SMS code) and an invitation code to the account of a login token.
 */
public class ABindAccountContract {
    public interface View extends IView {
        void getCodeSuccess();

        void bindPhoneSuccess();
    }

    public interface Model extends IModel {
        Observable<HttpResult> getCode(String phone, String type);

        Observable<HttpResult<UserLoginResponse>> bindPhone(String token, String code, String phone, String invitationCode);
    }

    public interface Presenter {
        void getCode(String phone, String type);

        void bindPhone(String token, String code, String phone, String invitationCode);
    }
}
