package com.galsalia.zh_mall.mvp.model;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.mvp.contract.MCategoryContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads the top-level categories and the children of a given category from the goods API.
 */
public class MCategoryModel implements MCategoryContract.Model {
    @Override
    public Observable<HttpResult<List<CategoryResponse>>> getCategoryResult() {
        // Takes no parent id and returns the first level of categories.
        return Http.get().apiService(IGoodsApi.class).getCategoryResult();
    }

    @Override
    public Observable<HttpResult<List<CategoryResponse>>> getChildCategoryResult(int parentId) {
        // parentId is an int, so drilling down is a repeated call with the chosen category's id.
        return Http.get().apiService(IGoodsApi.class).getChildCategoryResult(parentId);
    }
}
