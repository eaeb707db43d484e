/*
 * Submits an invitation code with its token. inviteCode asks ANewRegisterInviteCodeModel for the
 * request, passes it through RxUtil.translate with the view, and subscribes an RxObserver1 that
 * reports to AregisterInvitationCodeActivity.
 */
package com.galsalia.zh_mall.mvp.presenter.register;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.register.ANewRegisterInviteCodeContract;
import com.galsalia.zh_mall.mvp.model.register.ANewRegisterInviteCodeModel;
import com.galsalia.zh_mall.mvp.view.activity.register.AregisterInvitationCodeActivity;
import com.galsalia.zh_mall.net.RxObserver1;

/**
 * Presenter that submits an invitation code together with the token it belongs to.
 */
public class ARegisterInviteCodePresenter extends BasePresenter<AregisterInvitationCodeActivity, ANewRegisterInviteCodeModel> implements
                                                                                                                              ANewRegisterInviteCodeContract.Presenter {
    @Override
    protected ANewRegisterInviteCodeModel crateModel() {
        // Supplies the model that inviteCode reaches through getModel.
        return new ANewRegisterInviteCodeModel();
    }

    @Override
    public void inviteCode(String inviteCode, String token) {
        getModel().inviteCode(inviteCode, token).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String errorCode, String message) {
                // Only the error message reaches codeFailed; errorCode is not passed on.
                getView().codeFailed(message);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // On success the view gets the response message, not its data, unlike phoneCode in
                // ARegisterCodePresenter, which passes the data.
                getView().codeSuccess(httpResult.getMessage());
            }
        });
    }
}
