/*
 * Binds each help-center article to a row showing only its title; no click or other state is
 * handled here.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.HelpCenterListResponse;

import java.util.List;

/**
 * 帮助中心文章列表
 */
public class HelpCenterAdapter extends GoAdapter<HelpCenterListResponse> {

    public HelpCenterAdapter(Context context, List<HelpCenterListResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, HelpCenterListResponse item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
