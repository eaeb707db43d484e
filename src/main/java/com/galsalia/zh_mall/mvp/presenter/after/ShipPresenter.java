/*
 * Backs the buyer's return-shipping screen. It loads the list of logistics companies for the
 * picker and submits the return's tracking details. Both requests report errors through failure. A
 * successful submission passes the server's message to saleReturnBuyerSuccess.
 */
package com.galsalia.zh_mall.mvp.presenter.after;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.after.LogisticsCompanyResult;
import com.galsalia.zh_mall.mvp.contract.after.ShipContract;
import com.galsalia.zh_mall.mvp.model.after.ShipModel;
import com.galsalia.zh_mall.mvp.view.activity.after.ShipActivity;
import com.galsalia.zh_mall.net.RxObserver;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.List;

public class ShipPresenter extends BasePresenter<ShipActivity, ShipModel> implements ShipContract.Presenter {
    @Override
    protected ShipModel crateModel() {
        return new ShipModel();
    }

    @Override
    public void getLogisticsCompany() {
        // The company list is passed on as received, so an empty list arrives through success, not
        // failure.
        getModel().getLogisticsCompany().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<LogisticsCompanyResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<LogisticsCompanyResult> data) {
                        getView().getLogisticsCompanySuccess(data);
                    }
                });
    }

    @Override
    public void saleReturnBuyer(String id, String logisticsNo, String logisticsCompany, String remark, String logisticsPhone) {
        // All five values are Strings and go to the model unchecked, in this exact order. Empty
        // tracking numbers or phones are left to the model or the server to reject.
        getModel().saleReturnBuyer(id, logisticsNo, logisticsCompany, remark, logisticsPhone).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1<HttpResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saleReturnBuyerSuccess(result.getMessage());
                    }
                });
    }
}
