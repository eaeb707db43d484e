/*
 * Product picker adapter for applying for or editing an after-sale request; it passes String items
 * and a layout to GoAdapter, and its convert sets no views on the row.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 功    能：编辑售后(申请售后/编辑售后)选择商品列表适配器
 */
public class AfterSaleEditProductAdapter extends GoAdapter<String> {

    public AfterSaleEditProductAdapter(Context context, List<String> data,
                                       int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String item, int position) {

    }

}
