package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.mvp.contract.ABankCardListContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Lists the user's bank cards and deletes a set of them, both through the user API.
 */
public class ABankCardListModel implements ABankCardListContract.Model {
    @Override
    public Observable<HttpResult<List<BankResponse>>> getBanks() {
        return Http.get().apiService(IUserApi.class).getBanks();
    }

    @Override
    public Observable<HttpResult> deleteBanks(List<Integer> ids) {
        // The whole id list goes in one request, so several cards are removed by a single call.
        return Http.get().apiService(IUserApi.class).deleteBanks(ids);
    }
}
