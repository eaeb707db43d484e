/*
 * Forwards the create, edit and delete requests for shipping addresses to the user API. The model
 * only relays them and hands back the raw HttpResult Observable, with no mapping or threading of
 * its own.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.AAddShippingAddressContract;

import io.reactivex.Observable;

import java.util.Map;

public class AAddShippingAddressModel implements AAddShippingAddressContract.Model {
    @Override
    public Observable<HttpResult> addAddress(Map<String, Object> address) {
        // The caller builds the field map; it goes to the service as given, so the keys must be
        // the ones the server expects.
        return Http.get().apiService(IUserApi.class).addAddress(address);
    }

    @Override
    public Observable<HttpResult> editAddress(Map<String, Object> address) {
        return Http.get().apiService(IUserApi.class).editAddress(address);
    }

    @Override
    public Observable<HttpResult> deleteAddress(long id) {
        // Only the numeric address id is sent for a delete; the map is not needed.
        return Http.get().apiService(IUserApi.class).deleteAddress(id);
    }
}
