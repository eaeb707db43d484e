/*
 * Pairs an int id with a list of CategoryResponse items; the setter stores the given list
 * reference and the getter returns that same reference.
 */
package com.galsalia.zh_mall.entity;

import com.galsalia.zh_mall.entity.response.CategoryResponse;

import java.util.List;

public class CategoryRightResult {
    private int id;
    private List<CategoryResponse> responseList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CategoryResponse> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<CategoryResponse> responseList) {
        this.responseList = responseList;
    }
}
