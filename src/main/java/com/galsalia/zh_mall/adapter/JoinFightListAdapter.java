/*
 * Draws one team slot per avatar string. A null or empty string shows the tv_join_empty
 * placeholder with the avatar INVISIBLE; any other string shows the avatar loaded by Glide and
 * hides the placeholder.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;

import java.util.List;

/**
 * Team member slots: an avatar URL per member, "" for a free slot shown as "?".
 */
public class JoinFightListAdapter extends GoAdapter<String> {

    public JoinFightListAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String avatar, int position) {
        boolean empty = TextUtils.isEmpty(avatar);
        ImageView image = holder.getView(R.id.iv_join_avatar);
        // INVISIBLE rather than GONE keeps the avatar's space, so free and filled slots take the
        // same size.
        image.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.tv_join_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        // Glide is skipped for free slots; both visibilities are set on every bind because holders
        // are reused.
        if (!empty) {
            GlideUtil.load(mContext, avatar, image);
        }
    }
}
