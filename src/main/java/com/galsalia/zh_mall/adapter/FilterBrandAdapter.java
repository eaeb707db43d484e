/*
 * Lists brand names and marks the one the base adapter reports as selected; getCurrentItemData
 * hands that brand back to the filter.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.BrandResponse;

import java.util.List;

/**
 * Brands of the filter drawer; the single choice is GoAdapter's mCurrentIndex (-1: none).
 */
public class FilterBrandAdapter extends GoAdapter<BrandResponse> {

    public FilterBrandAdapter(Context context, List<BrandResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, BrandResponse item, int position) {
        TextView tvBrandName = holder.getView(R.id.tv_brand_name);
        tvBrandName.setText(item.getName());
        // setSelected drives the text view's selected state for the layout's state drawables; it
        // is set on each bind because views are reused.
        tvBrandName.setSelected(isSelected(position));
    }

    /**
     * Delegates to the base class's single-selection lookup.
     */
    public BrandResponse getCurrentItemData() {
        return getSingleSelectedItem();
    }
}
