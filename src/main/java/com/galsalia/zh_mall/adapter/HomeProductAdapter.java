/*
 * Binds a goods row from GoodsResponse: title, sale price after "¥", units sold through the
 * "已售%s件" format, and the picture loaded by Glide.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsResponse;

import java.util.List;

/**
 * Goods rows: picture, title, price and units sold.
 */
public class HomeProductAdapter extends GoAdapter<GoodsResponse> {

    public HomeProductAdapter(Context context, List<GoodsResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GoodsResponse item, int position) {
        holder.setText(R.id.tv_product_title, item.getTitle())
                .setText(R.id.tv_product_price, "¥" + item.getSalePrice())
                .setText(R.id.tv_product_sales, String.format("已售%s件", item.getSaleAmount()))
                .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, item.getPicture(), imageView);
                    }
                });
    }
}
