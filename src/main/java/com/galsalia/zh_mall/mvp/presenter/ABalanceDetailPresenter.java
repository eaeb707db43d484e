/*
 * Presenter for the balance detail page that only wires in its model; it defines no requests of
 * its own.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailContract;
import com.galsalia.zh_mall.mvp.model.ABalanceDetailModel;
import com.galsalia.zh_mall.mvp.view.activity.ABalanceDetailActivity;

public class ABalanceDetailPresenter extends BasePresenter<ABalanceDetailActivity, ABalanceDetailModel> implements ABalanceDetailContract.Presenter {
    @Override
    protected ABalanceDetailModel crateModel() {
        // Returns a new model on each call.
        return new ABalanceDetailModel();
    }
}
