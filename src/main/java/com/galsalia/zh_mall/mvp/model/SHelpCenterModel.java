/*
 * Loads a page of help center entries by passing the page and page size straight to the user API.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.mvp.contract.SHelpCenterContract;
import com.galsalia.zh_mall.entity.HelpCenterListResponse;

import java.util.List;

import io.reactivex.Observable;

public class SHelpCenterModel implements SHelpCenterContract.Model {
    @Override
    public Observable<HttpResult<List<HelpCenterListResponse>>> getHelpCenterList(int page, int pageSize) {
        // Primitive ints here, so the caller must supply both values; no default page is applied.
        return Http.get().apiService(IUserApi.class).getHelpCenterList(page, pageSize);
    }
}
