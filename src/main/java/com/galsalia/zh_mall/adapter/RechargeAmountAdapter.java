package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.RechargeAmountEntity;

import java.util.List;

/**
 * Recharge amounts in a grid; the chosen one is drawn selected. The first amount starts chosen,
 * as the screen's amount starts at the first preset.
 */
public class RechargeAmountAdapter extends GoAdapter<RechargeAmountEntity> {

    public RechargeAmountAdapter(Context context, List<RechargeAmountEntity> data, int layoutId) {
        super(context, data, layoutId);
        mCurrentIndex = 0;
    }

    @Override
    public void convert(GoViewHolder holder, RechargeAmountEntity item, int position) {
        String amount = item.getAmount();
        holder.setText(R.id.tv_amount, amount.matches("\\d+(\\.\\d+)?") ? amount + "元" : amount);
        TextView tvAmount = holder.getView(R.id.tv_amount);
        tvAmount.setSelected(isSelected(position));
    }
}
