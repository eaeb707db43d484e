/*
 * Binds each after-sale step to a row of title, content and creation time, all written through
 * setText as received.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;

import java.util.List;

/**
 * One step of an after-sale request: what happened, its details and when.
 */
public class NegotiateHistoryAdapter extends GoAdapter<NegotiateHistoryResult.ProListBean> {

    public NegotiateHistoryAdapter(Context context, List<NegotiateHistoryResult.ProListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NegotiateHistoryResult.ProListBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
