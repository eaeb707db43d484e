package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.zh_mall.entity.response.GoodsResponse;

import java.util.List;

/**
 * The goods grid of search and category goods; its cells show what a home goods row shows.
 */
public class SearchResultAdapter extends HomeProductAdapter {

    public SearchResultAdapter(Context context, List<GoodsResponse> data, int layoutId) {
        super(context, data, layoutId);
    }
}
