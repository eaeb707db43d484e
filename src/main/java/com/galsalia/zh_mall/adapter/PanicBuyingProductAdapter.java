/*
 * Shows one goods card for a timed sale slot, and the slot status given to the constructor applies
 * to every row. convert binds the annotated fields to the row and sets the title, both prices and
 * the picture. It then derives the buy button's enabled state and label, the progress bar and the
 * remaining count from the sold and total amounts. Tapping the button opens
 * PProductDetailsActivity for the goods id.
 */
package com.galsalia.zh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.TimedSpikeGoodsResponse;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;

import java.util.List;

public class PanicBuyingProductAdapter extends GoAdapter<TimedSpikeGoodsResponse> {

    /**
     * Slot status fixed at construction. Status 1 and status 2 each pick their own label, and any
     * other value shows 已结束.
     */
    private int status;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.goodsPictureIcon)
    ImageView goodsPictureIcon;
    @BindView(R.id.goodsStatusIcon)
    ImageView goodsStatusIcon;
    @BindView(R.id.goodsActivityPrice)
    TextView goodsActivityPrice;
    @BindView(R.id.goodsOriginalPrice)
    TextView goodsOriginalPrice;
    @BindView(R.id.goodsActivityRemainderQuantity)
    TextView goodsActivityRemainderQuantity;
    @BindView(R.id.goodsActivityScale)
    ProgressBar goodsActivityScale;
    @BindView(R.id.goodsBuy)
    TextView goodsBuy;


    public PanicBuyingProductAdapter(Context mContext, List<TimedSpikeGoodsResponse> mData, int layoutId, int status) {
        super(mContext, mData, layoutId);
        this.status = status;
    }

    @Override
    public void convert(GoViewHolder holder, TimedSpikeGoodsResponse item, int position) {
        // Points the shared fields at this row's views before any of them is used.
        ButterKnife.bind(this, holder.itemView);
        tvProductTitle.setText(item.getTitle());
        goodsActivityPrice.setText("¥ " + item.getActivityPrice());
        goodsOriginalPrice.setText("¥ " + item.getSalePrice());
        // Strikes through the original price. setFlags replaces the paint's existing flags, so
        // anti-aliasing has to be set again in the same call.
        goodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        Glide.with(mContext).load(item.getPicture()).into(goodsPictureIcon);
        //显示活动进度条
        // Only a running slot (status 2) with stock left offers an active 去抢购.
        goodsBuy.setEnabled(status == 2 && item.getSaleAmount() < item.getTotalAmount());
        // The label reads the enabled state set just above, so the two lines must stay in this
        // order. With status 2, 40 sold of 50 is enabled and shows 去抢购, while 50 of 50 is disabled
        // and shows 已抢光.
        goodsBuy.setText(status == 1 ? "即将开始" : status == 2 ? (goodsBuy.isEnabled() ? "去抢购" : "已抢光") : "已结束");
        goodsActivityScale.setVisibility(View.VISIBLE);
        // Max is the total and progress is the sold count, so 40 sold of 50 fills four fifths of
        // the bar.
        goodsActivityScale.setMax(item.getTotalAmount());
        goodsActivityScale.setProgress(item.getSaleAmount());
        //显示剩余数量
        goodsActivityRemainderQuantity.setVisibility(View.VISIBLE);
        // Remaining is total minus sold, so 50 and 40 show 仅剩10件.
        goodsActivityRemainderQuantity.setText(String.format("仅剩%s件", item.getTotalAmount() - item.getSaleAmount()));
        //去抢购
        goodsBuy.setOnClickListener(v -> {
            // Android does not deliver clicks to a disabled view, so only an enabled button opens
            // the details screen.
            PProductDetailsActivity.toThisActivity((Activity) mContext, item.getId(), 2);
        });
    }


}
