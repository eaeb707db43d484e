/*
 * Binds one comment preview row from a GoodsDetailResponse comment. The nickname and content are
 * written as text, and the avatar is loaded through GoViewHolder's image-loader callback into
 * Glide.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;

import java.util.List;

/**
 * Comment preview rows: avatar, nickname and text.
 */
public class GoodsCommentAdapter extends GoAdapter<GoodsDetailResponse.CommentListBean> {

    public GoodsCommentAdapter(Context context, List<GoodsDetailResponse.CommentListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GoodsDetailResponse.CommentListBean item, int position) {
        holder.setText(R.id.goodsCommentUserName, item.getNickname())
                .setText(R.id.goodsCommentContent, item.getContent())
                .setImageLoader(R.id.goodsCommentUserAvatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // The anonymous loader captures this bind's item, so a reused holder loads
                        // the avatar of the row it is now showing.
                        GlideUtil.load(mContext, item.getAvatar(), imageView);
                    }
                });
    }
}
