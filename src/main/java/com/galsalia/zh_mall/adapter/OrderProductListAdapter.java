/*
 * Fills one product row from a FillOrderResponse.GoodsBean: title, price from getPrice after a
 * yuan sign, specification, an "X"-prefixed quantity and a Glide-loaded picture. Inside
 * OrderManagerAdapter the same simple name refers to that class's own inner adapter, so the code
 * there uses the inner class instead of this one.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;

import java.util.List;

public class OrderProductListAdapter extends GoAdapter<FillOrderResponse.GoodsBean> {
    public OrderProductListAdapter(Context mContext, List<FillOrderResponse.GoodsBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, FillOrderResponse.GoodsBean item, int position) {
        // Null entries are skipped, and the row's views are left as they were.
        if (item != null) {
            holder.setText(R.id.tv_product_title, item.getTitle())
                    .setText(R.id.tv_product_price, "￥" + item.getPrice())
                    .setText(R.id.tv_product_specification, "" + item.getSpecification())
                    .setText(R.id.tv_product_amount, "X" + item.getAmount())
                    .setImageLoader(R.id.niv_product_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, item.getPicture(), imageView);
                        }
                    });
        }
    }
}
