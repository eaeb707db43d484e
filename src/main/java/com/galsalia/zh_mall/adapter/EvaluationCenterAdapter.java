/*
 * Shows one row per comment: goods title, comment time, text, goods picture through Glide and the
 * star rating. The constructor installs an item-click listener, so a tap opens
 * AEvaluationDetailsActivity with that comment's id.
 */
package com.galsalia.zh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.OrderCommentListResponse;
import com.galsalia.zh_mall.mvp.view.activity.AEvaluationDetailsActivity;

import java.util.List;

/**
 * The user's comments; a row opens its details. The context must be an Activity.
 */
public class EvaluationCenterAdapter extends GoAdapter<OrderCommentListResponse> {

    public EvaluationCenterAdapter(Context context, List<OrderCommentListResponse> data, int layoutId) {
        super(context, data, layoutId);
        // mContext is cast to Activity only when a row is tapped, so another Context type fails
        // with ClassCastException then, not at construction; the untyped item is cast back to
        // OrderCommentListResponse.
        setOnItemClickListener((view, item, position) ->
                AEvaluationDetailsActivity.toThisActivity((Activity) mContext, ((OrderCommentListResponse) item).getId()));
    }

    @Override
    public void convert(GoViewHolder holder, OrderCommentListResponse item, int position) {
        holder.setText(R.id.tv_goods_title, item.getGoodsTitle())
                .setText(R.id.tv_comment_time, item.getCreateTimeDate())
                .setText(R.id.tv_comment_content, item.getContent())
                .setImageLoader(R.id.iv_picture, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // The loader captures the item of this bind, so a reused holder loads the
                        // picture of the row it now shows.
                        GlideUtil.load(mContext, item.getGoodsPicture(), imageView);
                    }
                });
        ((RatingBar) holder.getView(R.id.rb_star)).setRating(item.getStar());
    }
}
