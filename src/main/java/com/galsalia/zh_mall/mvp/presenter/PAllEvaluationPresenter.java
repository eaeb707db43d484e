/*
 * Loads one page of a goods item's evaluations for the evaluation activity, passing goodsId,
 * pageNum and pageSize to the model. Errors call failure and then complete, while a success hands
 * the list, null included, to getGoodsEvaluationSuccess.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.GoodsEvaluationResponse;
import com.galsalia.zh_mall.mvp.contract.PAllEvaluationContract;
import com.galsalia.zh_mall.mvp.model.PAllEvaluationModel;
import com.galsalia.zh_mall.mvp.view.activity.PAllEvaluationActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

/**
 * On error the view also gets complete(), because failure() alone leaves the refresh running.
 */
public class PAllEvaluationPresenter extends BasePresenter<PAllEvaluationActivity, PAllEvaluationModel> implements PAllEvaluationContract.Presenter {
    @Override
    protected PAllEvaluationModel crateModel() {
        return new PAllEvaluationModel();
    }

    @Override
    public void getGoodsEvaluation(long goodsId, Integer pageNum, Integer pageSize) {
        // The page values are boxed Integers and reach the model unchecked.
        getModel().getGoodsEvaluation(goodsId, pageNum, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<GoodsEvaluationResponse>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Here failure comes before complete, the reverse of the order in the home
                        // goods list.
                        getView().failure(message);
                        getView().complete();
                    }

                    @Override
                    protected void success(List<GoodsEvaluationResponse> data) {
                        getView().getGoodsEvaluationSuccess(data);
                    }
                });
    }
}
