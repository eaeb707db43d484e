/*
 * Loads one page of after-sale orders for the list activity, passing pageNo and pageSize straight
 * to the model. Both outcomes call complete first, then either failure with the message or the
 * success callback with the list unchanged, null included.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.after.AfterSaleOrderResult;
import com.galsalia.zh_mall.mvp.contract.OAfterSaleListContract;
import com.galsalia.zh_mall.mvp.model.OAfterSaleListModel;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleListActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.List;

/**
 * complete() (loading and refresh indicators) is only on the activity, hence its concrete type.
 */
public class OAfterSaleListPresenter extends BasePresenter<OAfterSaleListActivity, OAfterSaleListModel> implements OAfterSaleListContract.Presenter {
    @Override
    protected OAfterSaleListModel crateModel() {
        return new OAfterSaleListModel();
    }

    @Override
    public void getAfterSaleOrderList(int pageNo, int pageSize) {
        // pageNo and pageSize are not range-checked here, so the model receives whatever the
        // activity sends.
        getModel().getAfterSaleOrderList(pageNo, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AfterSaleOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().complete();
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<AfterSaleOrderResult> data) {
                        getView().complete();
                        // A null or empty page is forwarded as is.
                        getView().getAfterSaleOrderListSuccess(data);
                    }
                });
    }
}
