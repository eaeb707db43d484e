package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.CategoryRightResult;

import java.util.List;

/**
 * One section per root category: its level-2 categories, each with the grid of its level-3
 * categories (a tap opens the category's goods).
 */
public class CategoryRightLinkageAdapter extends GoAdapter<CategoryRightResult> {

    public CategoryRightLinkageAdapter(Context context, List<CategoryRightResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CategoryRightResult item, int position) {
        RecyclerView rvSection = holder.getView(R.id.rv_root_category);
        rvSection.setLayoutManager(new LinearLayoutManager(mContext));
        rvSection.setNestedScrollingEnabled(false);
        rvSection.setAdapter(new CategoryRightAdapter(mContext, item.getResponseList(), R.layout.item_category_right));
    }
}
