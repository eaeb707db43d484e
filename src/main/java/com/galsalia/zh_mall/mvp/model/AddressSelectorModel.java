package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.mvp.contract.order.AddressSelectorContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads the areas under a given parent for the address picker, one level per request.
 */
public class AddressSelectorModel implements AddressSelectorContract.Model {
    @Override
    public Observable<HttpResult<List<AddressSelectorResult>>> getAreaList(String parentId) {
        // parentId is a String and goes through as is, so stepping down a level is just a new call
        // with the chosen area's id.
        return Http.get().apiService(IUserApi.class).getAreaList(parentId);
    }
}
