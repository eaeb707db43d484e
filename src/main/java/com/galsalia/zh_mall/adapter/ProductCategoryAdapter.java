/*
 * Adapter over GoodsResponse items whose convert sets nothing. Its rows show only what the layout
 * passed to the constructor already contains.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.entity.response.GoodsResponse;

import java.util.List;

public class ProductCategoryAdapter extends GoAdapter<GoodsResponse> {
    public ProductCategoryAdapter(Context mContext, List<GoodsResponse> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GoodsResponse item, int position) {
    }
}
