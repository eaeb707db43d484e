/*
 * Binds each user message to a row of title, creation time and content, writing the values as they
 * come without formatting.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.UserMsgResponse;

import java.util.List;

public class MsgCenterAdapter extends GoAdapter<UserMsgResponse> {

    public MsgCenterAdapter(Context context, List<UserMsgResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, UserMsgResponse item, int position) {
        holder.setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_time, item.getCreateTime())
                .setText(R.id.tv_msg_content, item.getContent());
    }
}
