/*
 * Fetches the user's message list page by page for the message-center activity. The model's
 * observable runs through RxUtil.translate and an RxObserver, which delivers either the parsed
 * List<UserMsgResponse> or the failure message to the view.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.UserMsgResponse;
import com.galsalia.zh_mall.mvp.contract.HMsgCenterContract;
import com.galsalia.zh_mall.mvp.model.HMsgCenterModel;
import com.galsalia.zh_mall.mvp.view.activity.HMsgCenterActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

public class HMsgCenterPresenter extends BasePresenter<HMsgCenterActivity, HMsgCenterModel> implements HMsgCenterContract.Presenter {

    @Override
    protected HMsgCenterModel crateModel() {
        return new HMsgCenterModel();
    }

    @Override
    public void getMsg(int page, int size) {
        // page and size are forwarded to the model as given. The presenter keeps no paging state,
        // so the caller must track which page to request next.
        getModel().getMsg(page, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<UserMsgResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<UserMsgResponse> o) {
                        getView().getMsgSuccess(o);
                    }
                });
    }
}
