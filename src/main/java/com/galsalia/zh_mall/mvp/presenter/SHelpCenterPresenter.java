/*
 * Loads one page of help-center entries through the model and hands the list to the view, or the
 * error message to failure.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.HelpCenterListResponse;
import com.galsalia.zh_mall.mvp.contract.SHelpCenterContract;
import com.galsalia.zh_mall.mvp.model.SHelpCenterModel;
import com.galsalia.zh_mall.mvp.view.activity.SHelpCenterActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

public class SHelpCenterPresenter extends BasePresenter<SHelpCenterActivity, SHelpCenterModel> implements SHelpCenterContract.Presenter {
    @Override
    protected SHelpCenterModel crateModel() {
        return new SHelpCenterModel();
    }

    @Override
    public void getHelpCenterList(int page, int pageSize) {
        // Neither page nor pageSize is checked here; both pass to the model unchanged. The list is
        // delivered as received, so an empty page reaches getHelpCenterListSuccess rather than
        // failure.
        getModel().getHelpCenterList(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<HelpCenterListResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<HelpCenterListResponse> list) {
                        getView().getHelpCenterListSuccess(list);
                    }
                });
    }
}
