/*
 * Balance detail list adapter: each row shows an entry's description, its change in money as plain
 * text from string concatenation, and its time, with no extra formatting.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;

import java.util.List;

public class BalanceDetailsListAdapter extends GoAdapter<BalanceListResponse> {

    public BalanceDetailsListAdapter(Context context, List<BalanceListResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, BalanceListResponse item, int position) {
        holder.setText(R.id.tv_type, item.getDesc())
                .setText(R.id.tv_amount_change, item.getMoney() + "")
                .setText(R.id.tv_time, item.getTime());
    }

}
