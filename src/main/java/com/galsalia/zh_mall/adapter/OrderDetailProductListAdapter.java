/*
 * Fills one order-detail product row from a GoodsBean of an OrderDetailResponse. It shows the
 * title, the unit price after a yuan sign, the specification, an "X"-prefixed quantity, and a
 * picture that GlideUtil loads from the item's URL. GoAdapter supplies the list, the row layout
 * and the holder, and calls convert for each position.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;

import java.util.List;

public class OrderDetailProductListAdapter extends GoAdapter<OrderDetailResponse.GoodsBean> {

    public OrderDetailProductListAdapter(Context mContext, List<OrderDetailResponse.GoodsBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, OrderDetailResponse.GoodsBean item, int position) {
        // A null entry is skipped, and nothing in that row is set for it.
        if (item != null) {
            holder.setText(R.id.tv_product_title, item.getTitle())
                    .setText(R.id.tv_product_price, "￥" + item.getUnitPrice())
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
