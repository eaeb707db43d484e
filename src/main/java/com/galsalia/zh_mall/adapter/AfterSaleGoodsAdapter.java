/*
 * Binds after-sale goods rows in one of two shapes, chosen by a mode flag the caller sets. In
 * image mode a row gets only the picture and price; otherwise it also gets title, specification
 * and "X" plus the amount. Glide loads the picture through a GoViewHolder image loader in both
 * modes.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.AfterSaleGoodsResult;

import java.util.List;

public class AfterSaleGoodsAdapter extends GoAdapter<AfterSaleGoodsResult> {

    /**
     * Read on every bind, so after calling setImageMode the caller must refresh the list before
     * rows already on screen change shape.
     */
    private boolean isImageMode = false;

    public AfterSaleGoodsAdapter(Context context, List<AfterSaleGoodsResult> data,
                                 int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final AfterSaleGoodsResult item, int position) {
        if (isImageMode) {
            holder.setImageLoader(R.id.niv_goods_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, item.getPicture(), imageView);
                }
            }).setText(R.id.tv_goods_price, "￥" + item.getUnitPrice());
        } else {
            holder.setText(R.id.tv_goods_title, item.getTitle())
                    .setText(R.id.tv_goods_price, "￥" + item.getUnitPrice())
                    .setText(R.id.tv_goods_info, item.getSpecification())
                    .setText(R.id.tv_goods_amount,
                            "X" + item.getAmount()).
                    setImageLoader(R.id.niv_goods_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, item.getPicture(), imageView);
                        }
                    });
        }

    }

    public boolean isImageMode() {
        return isImageMode;
    }

    /**
     * Does not notify the adapter; rows take the new mode only when they are next bound.
     */
    public void setImageMode(boolean imageMode) {
        isImageMode = imageMode;
    }

}
