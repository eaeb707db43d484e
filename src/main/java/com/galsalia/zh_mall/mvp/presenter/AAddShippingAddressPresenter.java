/*
 * Drives adding, editing and deleting a shipping address. Each method forwards to
 * AAddShippingAddressModel, composes the call with RxUtil.translate for the view and subscribes a
 * RxObserver1, since these calls return an untyped HttpResult. Success triggers the matching view
 * callback with no data; failure passes only the message to the view's failure.
 */
package com.galsalia.zh_mall.mvp.presenter;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.zh_mall.mvp.contract.AAddShippingAddressContract;
import com.galsalia.zh_mall.mvp.model.AAddShippingAddressModel;
import com.galsalia.zh_mall.mvp.view.activity.AAddShippingAddressActivity;
import com.galsalia.zh_mall.net.RxObserver1;

import java.util.Map;

public class AAddShippingAddressPresenter extends BasePresenter<AAddShippingAddressActivity, AAddShippingAddressModel> implements AAddShippingAddressContract.Presenter {
    @Override
    protected AAddShippingAddressModel crateModel() {
        return new AAddShippingAddressModel();
    }

    @Override
    public void addAddress(Map<String, Object> address) {
        // The address map is passed through as built by the view, so its keys must already match
        // what the model expects.
        getModel().addAddress(address).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().addAddress();
            }
        });
    }

    @Override
    public void editAddress(Map<String, Object> address) {
        // Same map shape as addAddress; the view's editAddress callback is reached only when the
        // call succeeds.
        getModel().editAddress(address).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().editAddress();
            }
        });
    }

    @Override
    public void deleteAddress(long id) {
        // Deletion needs only the address id and returns nothing the view reads.
        getModel().deleteAddress(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().deleteAddress();
            }
        });
    }
}
