/*
 * After-sale list adapter. Each row shows the refund number and the type and status text, and
 * hands the order id to an AfterSaleGoodsListView inside the row. Tapping any goods entry in that
 * view opens the after-sale detail screen for the order that owns the row.
 */
package com.galsalia.zh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.AfterSaleOrderResult;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleDetailsActivity;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

import java.util.List;

/**
 * 功    能：售后列表适配器
 */
public class AfterSaleListAdapter extends GoAdapter<AfterSaleOrderResult> {

    public AfterSaleListAdapter(Context context, List<AfterSaleOrderResult> data,
                                int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final AfterSaleOrderResult item, int position) {
        holder.setText(R.id.tv_order_no, "退款编号：" + item.getAfterNo())
                .setText(R.id.tv_order_status, item.getTypeDesc() + " " + item.getStatusDesc());

        AfterSaleGoodsListView afterSaleGoodsListView =
                holder.getView(R.id.afterSaleGoodsListView);
        // Gives the nested goods view this order's id; this runs on every bind, so a recycled row
        // is re-pointed at its new order.
        afterSaleGoodsListView.setId(item.getId());
        afterSaleGoodsListView.setAdapterOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context or this click throws ClassCastException.
                OAfterSaleDetailsActivity.toThisActivity((Activity) mContext, item.getId());
            }
        });
    }

}
