/*
 * Binds a team member row: nickname, sign-up date cut from the create time, profit, the avatar
 * when a URL is given, and an arrow whose visibility is fixed for the whole adapter by the
 * clickable flag.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.bank.RelationResponse;

import java.util.List;

/**
 * Team members: avatar, nickname, sign-up date and profit; clickable rows (my direct referrals)
 * show an arrow.
 */
public class MyDistributionListAdapter extends GoAdapter<RelationResponse.ListBean> {

    private final boolean clickable;

    public MyDistributionListAdapter(Context context, List<RelationResponse.ListBean> data, int layoutId, boolean clickable) {
        super(context, data, layoutId);
        this.clickable = clickable;
    }

    @Override
    public void convert(GoViewHolder holder, RelationResponse.ListBean item, int position) {
        // Keeps the part before the first space, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; a
        // string without a space is kept whole and null gives "".
        String date = item.getCreate_time() == null ? "" : item.getCreate_time().split(" ")[0];
        holder.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_create_time, "注册日期：" + date)
                .setText(R.id.tv_profit, "收益：" + item.getProfit());
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // With no avatar URL no loader is set, so the image the layout or a reused holder
            // already shows stays.
            holder.setImageLoader(R.id.civ_avatar, imageView -> GlideUtil.load(mContext, item.getAvatar(), imageView));
        }
        holder.getView(R.id.iv_arrow).setVisibility(clickable ? View.VISIBLE : View.GONE);
    }
}
