/*
 * Fetches the negotiation history of one after-sale request by its afterId for the history
 * activity. Each outcome calls complete before failure or getNegotiateHistorySuccess, so the
 * loading state ends even when the request fails.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;
import com.galsalia.zh_mall.mvp.contract.ONegotiationHistoryContract;
import com.galsalia.zh_mall.mvp.model.ONegotiationHistoryModel;
import com.galsalia.zh_mall.mvp.view.activity.ONegotiationHistoryActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class ONegotiationHistoryPresenter extends BasePresenter<ONegotiationHistoryActivity, ONegotiationHistoryModel> implements ONegotiationHistoryContract.Presenter {
    @Override
    protected ONegotiationHistoryModel crateModel() {
        return new ONegotiationHistoryModel();
    }

    @Override
    public void getNegotiateHistory(String afterId) {
        // afterId is passed through without a null or empty check.
        getModel().getNegotiateHistory(afterId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<NegotiateHistoryResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(NegotiateHistoryResult data) {
                        getView().complete();
                        // The history result is forwarded without a null check.
                        getView().getNegotiateHistorySuccess(data);
                    }
                });
    }
}
