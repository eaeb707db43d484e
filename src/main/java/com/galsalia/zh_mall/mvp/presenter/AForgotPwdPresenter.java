/*
 * Runs the first steps of the forgotten password flow. It sends a code to a phone, then checks
 * that code together with the phone. A successful check yields a String that forgetPasswordSuccess
 * receives. Every failure, from either request, goes through the same failure() call.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.AForgotPwdContract;
import com.galsalia.zh_mall.mvp.model.AForgotPwdModel;
import com.galsalia.zh_mall.mvp.view.activity.AForgotPwdActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

public class AForgotPwdPresenter extends BasePresenter<AForgotPwdActivity, AForgotPwdModel> implements AForgotPwdContract.Presenter {
    @Override
    protected AForgotPwdModel crateModel() {
        return new AForgotPwdModel();
    }

    /**
     * phone and type go to the model in that order. RxObserver1 passes the whole HttpResult to
     * success, which ignores it, so only the fact of success reaches the view.
     */
    @Override
    public void getCode(String phone, String type) {
        getModel().getCode(phone, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * The arguments go to the model as code first, then phone. The String data of the response is
     * passed to forgetPasswordSuccess unchanged.
     */
    @Override
    public void forgetPassword(String code, String phone) {
        getModel().forgetPassword(code, phone)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView()) {
                    @Override
                    protected void error(String errorCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(String resetToken) {
                        getView().forgetPasswordSuccess(resetToken);
                    }
                });
    }
}
