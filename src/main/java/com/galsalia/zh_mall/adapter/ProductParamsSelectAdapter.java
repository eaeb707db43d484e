/*
 * Holds one chosen index per spec group in selected, shared by every bind. convert builds a fresh
 * three-column ValueAdapter for the group and checks the stored index. A tap stores the new index,
 * checks it and sends getSelectIds to OnChangedListener. getSelectIds maps each stored index to
 * the value id of its group.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per spec group (name + single-choice values); the first value of every group starts
 * selected, so a SKU is always chosen.
 */
public class ProductParamsSelectAdapter extends GoAdapter<GoodsDetailResponse.SpListBean> {

    private final int[] selected;
    private OnChangedListener onChangedListener;

    public ProductParamsSelectAdapter(Context context, List<GoodsDetailResponse.SpListBean> data, int layoutId) {
        super(context, data, layoutId);
        // Sized once from the list given to the constructor; Java fills the array with zeros,
        // which makes the first value of each group the default.
        selected = new int[data.size()];
    }

    @Override
    public void convert(GoViewHolder holder, GoodsDetailResponse.SpListBean item, int position) {
        holder.setText(R.id.tv_params_name, item.getName());
        RecyclerView values = holder.getView(R.id.rv_params_values);
        // A new layout manager and ValueAdapter are made on each bind; the choice survives
        // rebinding only because it lives in selected.
        values.setLayoutManager(new GridLayoutManager(mContext, 3));
        ValueAdapter adapter = new ValueAdapter(mContext, item.getSpValueList());
        adapter.setItemChecked(selected[position]);
        adapter.setOnItemClickListener((view, data, index) -> {
            // position is the group's bind position; index is the value's place within that group.
            selected[position] = index;
            adapter.setItemChecked(index);
            if (onChangedListener != null) {
                onChangedListener.onChanged(getSelectIds());
            }
        });
        values.setAdapter(adapter);
    }

    /**
     * The chosen value id of each group that has values.
     */
    public List<Integer> getSelectIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            List<GoodsDetailResponse.SpListBean.SpValueListBean> values = mData.get(i).getSpValueList();
            // Skips a group whose list is null or not longer than the stored index, so a group
            // with no values adds nothing and the result can be shorter than the group count.
            if (values != null && values.size() > selected[i]) {
                ids.add(values.get(selected[i]).getId());
            }
        }
        return ids;
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public interface OnChangedListener {
        void onChanged(List<Integer> selectIds);
    }

    /**
     * Shows one group's values and marks the checked one; it always inflates
     * item_product_params_value.
     */
    static class ValueAdapter extends GoAdapter<GoodsDetailResponse.SpListBean.SpValueListBean> {
        ValueAdapter(Context context, List<GoodsDetailResponse.SpListBean.SpValueListBean> data) {
            super(context, data, R.layout.item_product_params_value);
        }

        @Override
        public void convert(GoViewHolder holder, GoodsDetailResponse.SpListBean.SpValueListBean item, int position) {
            holder.setText(R.id.tv_params_value, item.getName());
            // setSelected lets the value view's state drawable show the choice.
            holder.getView(R.id.tv_params_value).setSelected(isSelected(position));
        }
    }
}
