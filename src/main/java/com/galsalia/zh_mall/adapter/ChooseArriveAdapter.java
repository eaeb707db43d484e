/*
 * Binds each BankResponse row to a logo, a title and a check box, and a tap selects the row by
 * position through setItemChecked, which convert reads back through isSelected.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.bank.BankResponse;

import java.util.List;

/**
 * Where a withdrawal goes: the Alipay entry (id -1, bound or not) and the bound bank cards. A tap
 * selects one row.
 */
public class ChooseArriveAdapter extends GoAdapter<BankResponse> {

    public ChooseArriveAdapter(Context context, List<BankResponse> data, int layoutId) {
        super(context, data, layoutId);
        setOnItemClickListener((view, item, position) -> setItemChecked(position));
    }

    @Override
    public void convert(GoViewHolder holder, BankResponse item, int position) {
        // The id -1 entry shows getBankAccount; every other row shows a fixed prefix before
        // getBankEndName.
        holder.setText(R.id.tv_title, item.getBank())
                .setText(R.id.tv_info, item.getId() == -1 ? item.getBankAccount() : "尾号" + item.getBankEndName())
                .setChecked(R.id.cb_checked, isSelected(position))
                .setImageLoader(R.id.iv_icon, imageView -> GlideUtil.load(mContext, item.getBankLogo(), imageView));
    }
}
