/*
 * Loads the user's shipping addresses in one request for the address screen.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.mvp.contract.AShippingAddressContract;
import com.galsalia.zh_mall.mvp.model.AShippingAddressModel;
import com.galsalia.zh_mall.mvp.view.activity.AShippingAddressActivity;
import com.galsalia.zh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

public class AShippingAddressPresenter extends BasePresenter<AShippingAddressActivity, AShippingAddressModel> implements AShippingAddressContract.Presenter {
    @Override
    protected AShippingAddressModel crateModel() {
        return new AShippingAddressModel();
    }

    /**
     * A null address list becomes an empty ArrayList before it reaches the view. The success
     * callback is declared before error here, which has no effect on which of them runs.
     */
    @Override
    public void getAddressList() {
        getModel().getAddressList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<UserAddressResponse>>(getView()) {
                    @Override
                    protected void success(List<UserAddressResponse> data) {
                        getView().getAddressListSuccess(data == null ? new ArrayList<>() : data);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
