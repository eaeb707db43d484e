/*
 * Loads the user's order comments page by page for the evaluation center screen. On each outcome
 * it calls complete() and then delivers either the page or the failure message.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.OrderCommentListResponse;
import com.galsalia.zh_mall.mvp.contract.AEvaluationCenterContract;
import com.galsalia.zh_mall.mvp.model.AEvaluationCenterModel;
import com.galsalia.zh_mall.mvp.view.activity.AEvaluationCenterActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

public class AEvaluationCenterPresenter extends BasePresenter<AEvaluationCenterActivity, AEvaluationCenterModel> implements AEvaluationCenterContract.Presenter {
    @Override
    protected AEvaluationCenterModel crateModel() {
        return new AEvaluationCenterModel();
    }

    /**
     * pageNum and pageSize go to the model unchanged. A null page is swapped for an empty
     * ArrayList, so the view sees a list of size 0 rather than null. An error never reaches
     * getCommentsSuccess.
     */
    @Override
    public void getComments(int pageNum, int pageSize) {
        getModel().getComments(pageNum, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderCommentListResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<OrderCommentListResponse> data) {
                        getView().complete();
                        // the load-more path reads the size of the page
                        getView().getCommentsSuccess(data == null ? new ArrayList<>() : data);
                    }
                });
    }
}
