/*
 * Left column of the category screen. Each row shows a category name cut to four characters. Only
 * the row at currentIndex shows the indicator line and the bg_color background; every other row
 * hides the line and gets a white background. setCurrentIndex moves the highlight and redraws, and
 * getSelected returns the category at that index.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.CategoryResponse;

import java.util.List;

public class CategoryLeftAdapter extends GoAdapter<CategoryResponse> {

    /**
     * Starts at 0, so the first category is highlighted before any selection.
     */
    private int currentIndex = 0;

    public CategoryLeftAdapter(Context context, List<CategoryResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CategoryResponse item, int position) {
        if (item != null) {
            TextView tvCategoryName = holder.getView(R.id.tv_category_name);
            String categoryName = item.getName();
            // Names longer than four characters are cut, for example "ABCDEFG" becomes "ABCD...".
            tvCategoryName.setText(categoryName.length() > 4 ?
                    categoryName.substring(0, 4) + "..." : categoryName);

            View view = holder.getView(R.id.v_line);
            LinearLayout llItem = holder.getView(R.id.ll_item);

            if (currentIndex == position) {
                // Both branches set the same text size; only the line visibility and the
                // background differ.
                tvCategoryName.setTextSize(14);
                view.setVisibility(View.VISIBLE);
                llItem.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
            } else {
                tvCategoryName.setTextSize(14);
                view.setVisibility(View.INVISIBLE);
                llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    public void setCurrentIndex(int currentIndex) {
        // Also stores the index in the base class's mCurrentIndex so both copies agree.
        this.currentIndex = mCurrentIndex = currentIndex;
        notifyDataSetChanged();
    }

    public CategoryResponse getSelected() {
        // Throws IndexOutOfBoundsException if the list is empty or the index is past its end.
        return mData.get(currentIndex);
    }
}
