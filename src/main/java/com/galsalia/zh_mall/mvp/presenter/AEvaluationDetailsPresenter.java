/*
 * Fetches the details of one comment by its id and passes them, or the failure message, to the
 * evaluation details screen.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.EvaluationDetailsResponse;
import com.galsalia.zh_mall.mvp.contract.AEvaluationDetailsContract;
import com.galsalia.zh_mall.mvp.model.AEvaluationDetailsModel;
import com.galsalia.zh_mall.mvp.view.activity.AEvaluationDetailsActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class AEvaluationDetailsPresenter extends BasePresenter<AEvaluationDetailsActivity, AEvaluationDetailsModel> implements AEvaluationDetailsContract.Presenter {
    @Override
    protected AEvaluationDetailsModel crateModel() {
        return new AEvaluationDetailsModel();
    }

    /**
     * Neither path calls complete(). The response goes to getCommentDetailsSuccess as received,
     * with no null check. The commentId is passed to the model unchanged.
     */
    @Override
    public void getCommentDetails(int commentId) {
        getModel().getCommentDetails(commentId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<EvaluationDetailsResponse>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(EvaluationDetailsResponse data) {
                        getView().getCommentDetailsSuccess(data);
                    }
                });
    }
}
