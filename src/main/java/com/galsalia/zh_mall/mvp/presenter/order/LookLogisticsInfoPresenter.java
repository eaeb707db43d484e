/*
 * Fetches the logistics progress of one trade and reports it to the view, closing the view's
 * loading state either way.
 */
package com.galsalia.zh_mall.mvp.presenter.order;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.mvp.contract.order.LookLogisticsInfoContract;
import com.galsalia.zh_mall.mvp.model.order.LookLogisticsInfoModel;
import com.galsalia.zh_mall.mvp.view.activity.LookLogisticsInfoActivity;
import com.galsalia.zh_mall.net.RxObserver;

public class LookLogisticsInfoPresenter extends BasePresenter<LookLogisticsInfoActivity, LookLogisticsInfoModel> implements LookLogisticsInfoContract.Presenter {
    @Override
    protected LookLogisticsInfoModel crateModel() {
        return new LookLogisticsInfoModel();
    }

    @Override
    public void logistics(long tradeId) {
        getModel().logistics(tradeId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<LogisticsProgressResult>(getView()) {
                    // complete() runs before the data is shown, so the loading is gone by the time
                    // getLogisticsSuccess fills the page.
                    @Override
                    protected void success(LogisticsProgressResult data) {
                        getView().complete();
                        getView().getLogisticsSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        // The error branch also calls complete() first, so a failed request never
                        // leaves the loading on screen.
                        getView().complete();
                        getView().failure(message);
                    }
                });
    }
}
