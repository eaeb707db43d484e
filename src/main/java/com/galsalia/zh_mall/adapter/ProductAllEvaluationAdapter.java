/*
 * Renders product reviews: each row shows the reviewer name, date, text, an avatar and a grid of
 * review pictures. The avatar is loaded through GlideUtil when a URL is present, and otherwise it
 * is a default drawable. On each bind the picture grid gets a new GridLayoutManager and a new
 * inner GridImageAdapter. The grid has three columns for more than two pictures and two otherwise,
 * and GridImageAdapter widens its only cell when the review has exactly one picture.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.SquareCardView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsEvaluationResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductAllEvaluationAdapter extends GoAdapter<GoodsEvaluationResponse> {


    public ProductAllEvaluationAdapter(Context mContext, List<GoodsEvaluationResponse> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GoodsEvaluationResponse item, int position) {

        holder.setText(R.id.userName, item.getNickname())
                .setText(R.id.createTimeDate, item.getCreateTimeDate())
                .setText(R.id.content, item.getContent());

        // A null or empty avatar shows the default one instead of the recycled view's image.
        if (item.getAvatar() != null && item.getAvatar().length() > 0) {
            holder.setImageLoader(R.id.userIcon, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, item.getAvatar(), imageView);
                }
            });
        } else {
            holder.setImageLoader(R.id.userIcon, imageView -> {
                // Clearing first cancels any pending Glide load on the recycled view, so that load
                // cannot overwrite the default avatar.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.drawable.ic_avatar_default);
            });
        }

        // getPicList must not be null here. With an empty list, the grid is emptied of what the
        // recycled row had.
        ((RecyclerView) holder.getView(R.id.rv_recycler_view)).setAdapter(null);
        // With an empty list the grid keeps no adapter, because the adapter was detached just
        // above.
        if (item.getPicList().size() > 0) {

            int spanCount;
            // For example, 2 pictures give 2 columns, and 5 pictures give 3.
            if (item.getPicList().size() > 2) {
                spanCount = 3;
            } else {
                spanCount = 2;
            }

            RecyclerView gridImage = holder.getView(R.id.rv_recycler_view);
            //布局管理器
            gridImage.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // Starts with an empty list and gets the picture URLs one at a time through add.
            GridImageAdapter adapter = new GridImageAdapter(mContext, new ArrayList<>(), R.layout.item_product_all_evaluation_grid_image);
            gridImage.setAdapter(adapter);

            for (int i = 0; i < item.getPicList().size(); i++) {
                adapter.add(item.getPicList().get(i).getPicture());
            }
        }
    }

    class GridImageAdapter extends GoAdapter<String> {

        public GridImageAdapter(Context mContext, List<String> mData, int layoutId) {
            super(mContext, mData, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, String imageUrl, int position) {
            SquareCardView squareCardView = holder.getView(R.id.scv_container);
            // mData is this inner adapter's own list. With one picture, the card width is set to
            // the dp_180 dimension converted to pixels through Dimens.
            if (mData.size() == 1) {
                ViewGroup.LayoutParams params = squareCardView.getLayoutParams();
                params.width = Dimens.dp2px(Dimens.getDp(mContext, R.dimen.dp_180));
                squareCardView.setLayoutParams(params);


            }
            holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, imageUrl, imageView);
                }
            });
        }
    }
}
