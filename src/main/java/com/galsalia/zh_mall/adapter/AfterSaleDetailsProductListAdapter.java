/*
 * After-sale detail product list adapter that hands String items and a row layout to GoAdapter;
 * its convert sets no views, so rows keep the layout as inflated.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 功    能：售后详情商品列表适配器
 */
public class AfterSaleDetailsProductListAdapter extends GoAdapter<String> {

    public AfterSaleDetailsProductListAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String item, int position) {

    }

}
