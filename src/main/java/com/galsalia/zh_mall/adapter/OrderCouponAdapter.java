/*
 * Lists the checkout discounts with a check box driven by the base adapter's single selection. The
 * constructor makes any row tap select that row.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;

import java.util.List;

/**
 * The coupons a checkout can use, then "不使用优惠". A tap selects one row.
 */
public class OrderCouponAdapter extends GoAdapter<FillOrderResponse.DiscountsItem> {

    public OrderCouponAdapter(Context context, List<FillOrderResponse.DiscountsItem> data, int layoutId) {
        super(context, data, layoutId);
        setOnItemClickListener((view, item, position) -> setItemChecked(position));
    }

    @Override
    public void convert(GoViewHolder holder, FillOrderResponse.DiscountsItem item, int position) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_info, item.getId() > 0 ? String.format("满%s减%s", item.getLimitAmount(), item.getDiscountAmount()) : "")
                .setChecked(R.id.cb_checked, isSelected(position))
                .setImageLoader(R.id.iv_icon, imageView -> imageView.setImageResource(R.drawable.ic_coupon));
    }
}
