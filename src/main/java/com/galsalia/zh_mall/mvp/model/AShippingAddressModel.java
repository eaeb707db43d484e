package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.mvp.contract.AShippingAddressContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fetches the user's full list of shipping addresses in one unpaged request.
 */
public class AShippingAddressModel implements AShippingAddressContract.Model {
    @Override
    public Observable<HttpResult<List<UserAddressResponse>>> getAddressList() {
        // Takes no paging parameters, so every stored address comes back in the one list.
        return Http.get().apiService(IUserApi.class).getAddressList();
    }
}
