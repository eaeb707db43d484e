package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart lines that can no longer be bought (off sale or sold out), shown greyed with a "失效" tag.
 */
public class FailProductAdapter extends GoAdapter<GoodsCartListResponse.ListBean> {

    public FailProductAdapter(Context context, List<GoodsCartListResponse.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GoodsCartListResponse.ListBean item, int position) {
        holder.setText(R.id.tv_product_title, item.getGoodsName())
                .setText(R.id.tv_params, item.getSpecification())
                .setText(R.id.tv_product_price, "￥" + item.getPrice())
                .setImageLoader(R.id.goodsPicture, imageView -> GlideUtil.load(mContext, item.getGoodsPic(), imageView));
    }

    /**
     * The cart line ids of every failed line: "清空失效商品" removes them all.
     */
    public List<String> getSelectIds() {
        List<String> ids = new ArrayList<>();
        if (mData != null) {
            for (GoodsCartListResponse.ListBean item : mData) {
                ids.add(item.getId() + "");
            }
        }
        return ids;
    }
}
