package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.response.UserMsgResponse;
import com.galsalia.zh_mall.mvp.contract.HMsgCenterContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads one page of the user's messages from the user API.
 */
public class HMsgCenterModel implements HMsgCenterContract.Model {
    @Override
    public Observable<HttpResult<List<UserMsgResponse>>> getMsg(int pageNum, int pageSize) {
        // pageNum and pageSize go straight through; the result is a list of UserMsgResponse.
        return Http.get().apiService(IUserApi.class).getMsg(pageNum, pageSize);
    }
}
