/*
 * Right column of the category screen. Each row is one category: a title cut to ten characters,
 * above a three-column grid of its children built by the inner RVAdapter. Tapping a child opens
 * CCategoryActivity with that child. Child names are cut to six characters and child pictures are
 * loaded through Glide at 200 by 200.
 */
package com.galsalia.zh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.mvp.view.activity.CCategoryActivity;

import java.util.List;

public class CategoryRightAdapter extends GoAdapter<CategoryResponse> {

    public CategoryRightAdapter(Context context, List<CategoryResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CategoryResponse item, int position) {
        if (item != null) {
            String categoryName = item.getName();
            // Titles longer than ten characters are cut, for example a twelve-character name shows
            // its first ten plus "...".
            holder.setText(R.id.tv_category_name,
                    categoryName.length() > 10 ? categoryName.substring(0, 10) + "..." : categoryName);
            RecyclerView rvCategoryRecyclerViewRv =
                    holder.getView(R.id.rv_category_recycler_view_rv);
            // A new layout manager and adapter are made on every bind, so a recycled row never
            // keeps the previous category's children.
            rvCategoryRecyclerViewRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            RVAdapter adapter = new RVAdapter(mContext, item.getChildren(), R.layout.item_category_right_rv);
            rvCategoryRecyclerViewRv.setHasFixedSize(true);
            rvCategoryRecyclerViewRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    // The data passed to the click is the tapped child, cast to ChildrenBean; null
                    // data opens nothing.
                    CategoryResponse.ChildrenBean productResult = (CategoryResponse.ChildrenBean) data;
                    if (productResult != null) {
                        // mContext is cast to Activity, so this adapter must be built with an
                        // Activity context.
                        CCategoryActivity.
                                toThisActivity((Activity) mContext, productResult);
                    }
                }
            });
        }
    }

    /**
     * Inner class rather than static, so it shares the outer adapter's context and layout
     * conventions.
     */
    class RVAdapter extends GoAdapter<CategoryResponse.ChildrenBean> {

        public RVAdapter(Context context, List<CategoryResponse.ChildrenBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, final CategoryResponse.ChildrenBean result, int position) {
            if (result != null) {
                String productName = result.getName();
                // Child names longer than six characters are cut, for example "ABCDEFGH" becomes
                // "ABCDEF...".
                productName = productName.length() > 6 ? productName.substring(0, 6) + "..." : productName;
                holder.setImageLoader(R.id.iv_product_image,
                        new GoViewHolder.ImageLoader() {
                            @Override
                            public void loadImage(ImageView imageView) {
                                // Requests a 200 by 200 image, so grid cells load reduced pictures
                                // instead of full-size ones.
                                GlideUtil.loadSize(mContext, result.getPicture(),
                                        200, 200, imageView);
                            }
                        }).setText(R.id.tv_product_name, productName);
            }
        }
    }
}
