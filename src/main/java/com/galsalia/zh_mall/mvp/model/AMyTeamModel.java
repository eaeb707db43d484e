package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.AMyTeamContract;
import com.galsalia.zh_mall.entity.bank.RelationNextResponse;

import io.reactivex.Observable;

/**
 * Fetches the next level of team relations for a given user id through the user API.
 */
public class AMyTeamModel implements AMyTeamContract.Model {
    @Override
    public Observable<HttpResult<RelationNextResponse>> getRelationNext(int userId) {
        // The integer userId chooses whose team is returned, so the caller can pass the id of any
        // member to step down a level.
        return Http.get().apiService(IUserApi.class).getRelationNext(userId);
    }
}
