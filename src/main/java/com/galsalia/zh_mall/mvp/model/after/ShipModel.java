/*
 * Supports sending a returned item back: it lists logistics companies and submits the buyer's
 * shipment details for an after-sale case through the order API.
 */
package com.galsalia.zh_mall.mvp.model.after;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.after.LogisticsCompanyResult;
import com.galsalia.zh_mall.mvp.contract.after.ShipContract;

import io.reactivex.Observable;

import java.util.List;

public class ShipModel implements ShipContract.Model {
    @Override
    public Observable<HttpResult<List<LogisticsCompanyResult>>> getLogisticsCompany() {
        return Http.get().apiService(IOrderApi.class).getLogisticsCompany();
    }

    @Override
    public Observable<HttpResult> saleReturnBuyer(String id, String logisticsNo, String logisticsCompany, String remark, String logisticsPhone) {
        // All five values are Strings passed in this exact order, with no checks here for an empty
        // tracking number or phone.
        return Http.get().apiService(IOrderApi.class).saleReturnBuyer(id, logisticsNo, logisticsCompany, remark, logisticsPhone);
    }
}
