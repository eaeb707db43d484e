/*
 * Serves the payment activity with four independent requests: payment parameters for a chosen pay
 * type, balance payment, user info and bank cards. Each request composes with RxUtil.translate and
 * sends every error message to failure. Null handling differs per request: balance payment turns a
 * null response into team id 0, a null bank list becomes an empty list, and the pay parameters and
 * user info pass through as they come.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.entity.response.PayResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.OPayContract;
import com.galsalia.zh_mall.mvp.model.OPayModel;
import com.galsalia.zh_mall.mvp.view.activity.OPayActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

public class OPayPresenter extends BasePresenter<OPayActivity, OPayModel> implements OPayContract.Presenter {
    @Override
    protected OPayModel crateModel() {
        return new OPayModel();
    }

    /**
     * The pay type goes back with the parameters, so the view knows which SDK takes them.
     */
    @Override
    public void getOrderPay(long id, String payModel) {
        // payModel is captured by the observer and handed back with the response on success.
        getModel().getOrderPay(id, payModel)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<PayResponse>(getView()) {
                    @Override
                    protected void success(PayResponse data) {
                        // The response itself is forwarded without a null check.
                        getView().getOrderPaySuccess(data, payModel);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void balancePay(long id, String requireSign) {
        // requireSign reaches the model unchanged.
        getModel().balancePay(id, requireSign)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<PayResponse>(getView()) {
                    @Override
                    protected void success(PayResponse data) {
                        // Only the team id is passed on. A present response gives
                        // data.getTeamId(), and a null one gives 0; for example, an empty body
                        // calls balancePaySuccess(0).
                        getView().balancePaySuccess(data == null ? 0 : data.getTeamId());
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void getUserMyInfo() {
        getModel().getUserMyInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserInfoResult>(getView()) {
                    @Override
                    protected void success(UserInfoResult data) {
                        // The user info is forwarded as is, null included.
                        getView().getUserMyInfoSuccess(data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * The view reads the list's size, so no cards arrive as an empty list.
     */
    @Override
    public void getBanks() {
        getModel().getBanks()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<BankResponse>>(getView()) {
                    @Override
                    protected void success(List<BankResponse> data) {
                        // Unlike the withdrawal screen's bank list, a non-null list is passed
                        // itself rather than copied.
                        getView().getBanksSuccess(data == null ? new ArrayList<>() : data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
