/*
 * Shows an order's goods as a vertical list. init inflates a layout holding a RecyclerView and
 * binds it. setList then gives it a linear layout manager and a new GoodsListAdapter over
 * item_goods_list rows. The adapter's convert fills one row from a GoodsBeanResult with picture,
 * title, specification, price and amount.
 */
package com.galsalia.zh_mall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsBeanResult;

import java.util.List;

public class OrderGoodsListView extends LinearLayout {

    private Context mContext;
    RecyclerView recyclerView;

    public OrderGoodsListView(Context context) {
        super(context);
        init(context);
    }

    public OrderGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderGoodsListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View rootView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_universal_recycler_view, this);
        ButterKnife.bind(this, rootView);
    }
    /**
     * A new manager and adapter are set on each call that has items; an empty list returns without
     * touching the RecyclerView, so a list shown earlier stays.
     */
    public void setList(List<GoodsBeanResult> list) {
        if (list.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodsListAdapter adapter = new GoodsListAdapter(mContext, list, R.layout.item_goods_list);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Holds a single set of view fields shared by all rows; convert rebinds them to the current
     * row before writing, so they point at the row being filled.
     */
    static class GoodsListAdapter extends GoAdapter<GoodsBeanResult> {

        NiceImageView nivGoodsImage;
        TextView tvGoodsTitle;
        TextView tvGoodsInfo;
        TextView tvGoodsPrice;
        TextView tvGoodsAmount;

        public GoodsListAdapter(Context mContext, List<GoodsBeanResult> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, GoodsBeanResult data, int position) {

            // Has to come first; otherwise the fields would still refer to the previously filled
            // row, or be null for the first row.
            ButterKnife.bind(this, holder.itemView);
            // A null item is skipped, leaving the row's views showing what they held before.
            if (data != null) {
                // Glide loads only a non-null, non-empty picture path; otherwise the recycled
                // row's picture is cleared.
                if (data.getPicture() != null && data.getPicture().length() > 0) {
                    Glide.with(mContext).load(data.getPicture()).into(nivGoodsImage);
                } else {
                    Glide.with(mContext).clear(nivGoodsImage);
                }
                tvGoodsTitle.setText(data.getTitle());
                tvGoodsInfo.setText(data.getSpecification());
                // For a unit price that prints as 12.5 and an amount of 3, the price and amount
                // views read ￥12.5 and X3.
                tvGoodsPrice.setText("￥" + data.getUnitPrice());
                tvGoodsAmount.setText("X" + data.getAmount());
            }
        }


    }
}
