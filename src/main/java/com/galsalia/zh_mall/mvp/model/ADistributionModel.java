package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.ADistributionContract;
import com.galsalia.zh_mall.entity.bank.RelationResponse;

import io.reactivex.Observable;

/**
 * Fetches the user's distribution relations as one RelationResponse, with a single user-API call
 * that takes no arguments.
 */
public class ADistributionModel implements ADistributionContract.Model {
    @Override
    public Observable<HttpResult<RelationResponse>> getRelations() {
        return Http.get().apiService(IUserApi.class).getRelations();
    }
}
