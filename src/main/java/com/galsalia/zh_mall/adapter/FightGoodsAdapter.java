/*
 * Binds one team-buy goods cell from FightGoodsResponse. It writes the texts with "¥" prices and
 * format strings for team size and units sold, loads the picture through Glide, and strikes
 * through the single-buy price.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.FightGoodsResponse;

import java.util.List;

/**
 * Team-buy goods grid: picture, title, team size, team price, struck single price, units sold.
 */
public class FightGoodsAdapter extends GoAdapter<FightGoodsResponse> {

    public FightGoodsAdapter(Context context, List<FightGoodsResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, FightGoodsResponse item, int position) {
        holder.setText(R.id.tv_product_title, item.getTitle())
                .setText(R.id.tv_fight_team, String.format("%s人团", item.getTeambuy()))
                .setText(R.id.tv_product_price, "¥" + item.getActivityPrice())
                .setText(R.id.tv_sale_price, "¥" + item.getSalePrice())
                .setText(R.id.tv_sale_amount, String.format("已团%s件", item.getSaleAmount()))
                .setImageLoader(R.id.goodsPicture, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, item.getPicture(), imageView);
                    }
                });
        TextView salePrice = holder.getView(R.id.tv_sale_price);
        // setFlags replaces every paint flag with these two, so anti-aliasing is set again along
        // with the strike-through; this runs on each bind because the view may be reused.
        salePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
