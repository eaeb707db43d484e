/*
 * Declares the return-shipping contract: the View gets a list of logistics companies, and the
 * buyer's shipping details are sent in one request whose success reports a message String.
 */
package com.galsalia.zh_mall.mvp.contract.after;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.after.LogisticsCompanyResult;

import io.reactivex.Observable;

import java.util.List;

public class ShipContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<LogisticsCompanyResult>>> getLogisticsCompany();

        /**
         * Every argument is a String, so only their order keeps them apart: id, logisticsNo,
         * logisticsCompany, remark, logisticsPhone.
         */
        Observable<HttpResult> saleReturnBuyer(String id, String logisticsNo, String logisticsCompany, String remark, String logisticsPhone);
    }

    public interface View extends IView {
        void getLogisticsCompanySuccess(List<LogisticsCompanyResult> resultList);

        void saleReturnBuyerSuccess(String msg);
    }

    public interface Presenter {
        void getLogisticsCompany();

        void saleReturnBuyer(String id, String logisticsNo, String logisticsCompany, String remark, String logisticsPhone);
    }
}
