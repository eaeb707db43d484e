/*
 * Binds one open team of a goods. convert reads the current time from BaseUtils and parses the
 * team's end time. From them it derives whether the join button shows (before the end and with
 * members still missing) and the countdown text or "已结束". The button opens PJoinFightActivity with
 * the goods and team ids, casting mContext to Activity.
 */
package com.galsalia.zh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.mvp.view.activity.PJoinFightActivity;
import com.galsalia.zh_mall.util.BaseUtils;

import java.util.List;

/**
 * Open teams of a goods: leader, members missing and time left (recomputed on every bind, so the
 * owner redraws it once a second); "去参团" opens PJoinFightActivity while the team is open.
 */
public class ProductFightListAdapter extends GoAdapter<GoodsDetailResponse.TeamListBean> {

    public ProductFightListAdapter(Context context, List<GoodsDetailResponse.TeamListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GoodsDetailResponse.TeamListBean item, int position) {
        long now = BaseUtils.getStandardTime();
        long end = BaseUtils.getStringToDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // Both conditions are needed: a full team before its end shows no button, and an ended
        // team hides it even when members are missing.
        boolean open = now < end && item.getShortOf() > 0;
        String left = "已结束";
        if (now < end) {
            String[] t = BaseUtils.getTimeDifference(end, now);
            // Elements 1 to 3 of the array from getTimeDifference fill the three fields; element 0
            // is not shown.
            left = String.format("剩余%s:%s:%s", t[1], t[2], t[3]);
        }
        holder.setText(R.id.tv_fight_nickname, item.getNickname())
                .setText(R.id.tv_fight_short_of, String.format("还差%s人", item.getShortOf()))
                .setText(R.id.tv_fight_countdown, left)
                .setImageLoader(R.id.iv_fight_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, item.getAvatar(), imageView);
                    }
                });
        View join = holder.getView(R.id.btn_fight_join);
        // INVISIBLE keeps the row layout the same whether or not the button shows.
        join.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        join.setOnClickListener(v -> PJoinFightActivity.toThisActivity((Activity) mContext, item.getGoodsId(), item.getId()));
    }
}
