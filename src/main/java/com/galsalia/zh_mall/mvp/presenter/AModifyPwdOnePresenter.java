/*
 * Backs the first step of changing the password. It sends a code to the phone and then checks that
 * code, and a successful check returns a token String to the view. Each request reports its
 * failures through its own view callback.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.user.AModifyPwdOneContract;
import com.galsalia.zh_mall.mvp.model.AModifyPwdOneModel;
import com.galsalia.zh_mall.mvp.view.activity.pwd.AModifyPwdOneActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

public class AModifyPwdOnePresenter extends BasePresenter<AModifyPwdOneActivity, AModifyPwdOneModel> implements AModifyPwdOneContract.Presenter {
    @Override
    protected AModifyPwdOneModel crateModel() {
        return new AModifyPwdOneModel();
    }

    /**
     * Failures go to getCodeFailed rather than failure(), so the view can tell a failed send from
     * a failed check. The HttpResult on success is ignored.
     */
    @Override
    public void getCode(String phone, String type) {
        getModel().getCode(phone, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().getCodeFailed(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * The arguments go to the model as phone first, then code. The token String is passed to
     * codeSuccess as received, and errors go to codeFailed.
     */
    @Override
    public void phoneCode(String phone, String code) {
        getModel().phoneCode(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView()) {
                    @Override
                    protected void error(String errorCode, String message) {
                        getView().codeFailed(message);
                    }

                    @Override
                    protected void success(String token) {
                        getView().codeSuccess(token);
                    }
                });
    }
}
