/*
 * Logs the user in through one of four routes: password, qq, weixin or alipay. It also fetches the
 * alipay auth info string. Each public login method only chooses the model request and hands it to
 * the private login helper. As a result, every route shares a single subscription, a single
 * failure() path and a single loginSuccess callback. alipayAuthor uses its own pair of callbacks
 * instead.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.galsalia.zh_mall.mvp.contract.ALoginContract;
import com.galsalia.zh_mall.mvp.model.ALoginModel;
import com.galsalia.zh_mall.mvp.view.activity.ALoginActivity;
import com.galsalia.zh_mall.net.RxObserver;

import io.reactivex.Observable;

/**
 * Every way of logging in ends in loginSuccess, which saves the user or sends an account without
 * a phone to the bind screen with its token.
 */
public class ALoginPresenter extends BasePresenter<ALoginActivity, ALoginModel> implements ALoginContract.Presenter {
    @Override
    protected ALoginModel crateModel() {
        return new ALoginModel();
    }

    @Override
    public void loginByPwd(String phone, String pwd) {
        login(getModel().loginByPwd(phone, pwd));
    }

    @Override
    public void qqLogin(String openId, String accessToken) {
        login(getModel().qqLogin(openId, accessToken));
    }

    @Override
    public void weixinLogin(String code) {
        login(getModel().weixinLogin(code));
    }

    @Override
    public void alipayLogin(String authCode) {
        login(getModel().alipayLogin(authCode));
    }

    /**
     * The auth info String goes to zfbSuc, and failures go to zfbFailed rather than failure().
     * This keeps alipay auth errors on their own view callback, apart from login errors.
     */
    @Override
    public void alipayAuthor() {
        getModel().alipayAuthor()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().zfbFailed(message);
                    }

                    @Override
                    protected void success(String authInfo) {
                        getView().zfbSuc(authInfo);
                    }
                });
    }

    /**
     * Receives a request that has not been subscribed yet, so nothing is sent until this method
     * composes and subscribes it. A new login route only needs to build its Observable and pass it
     * here. The UserLoginResponse is handed to loginSuccess as received.
     */
    private void login(Observable<HttpResult<UserLoginResponse>> request) {
        request.compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(UserLoginResponse user) {
                        getView().loginSuccess(user);
                    }
                });
    }
}
