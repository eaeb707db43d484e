/*
 * Bank card list adapter. Each row shows the bank and the masked account number. In edit mode a
 * checkbox appears, backed by GoAdapter's position-keyed mSelectedPosition map. addAll seeds that
 * map, removeItem shifts it down after a removal, and cancelAllSelected clears it.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.bank.BankResponse;

import java.util.List;

/**
 * 描述：银行卡列表适配器，编辑模式下可多选
 */
public class BankCardListAdapter extends GoAdapter<BankResponse> {

    /**
     * Only controls whether checkboxes show; the selection map is kept when edit mode is turned
     * off.
     */
    private boolean mEditMode;

    public BankCardListAdapter(Context context, List<BankResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, BankResponse item, final int position) {
        holder.setText(R.id.tv_bank_name, item.getBank())
                .setText(R.id.tv_bank_account, item.getHideBankName2());

         final CheckBox checkBox = holder.getView(R.id.cb_checked);
        checkBox.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        // The check state comes from the position map, not from the card object, so it belongs to
        // the position.
        checkBox.setChecked(isItemChecked(position));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state for the position captured at bind time; that is why
                // removeItem must rebind the rows that shift.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
            }
        });
    }

    /**
     * 简单的说：是否开启编辑模式
     *
     * @param isOpen true：开启选择模式 false：关闭选择模式
     */
    public void openEditMode(boolean isOpen) {
        mEditMode = isOpen;
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<BankResponse> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // Seeds keys 0 to data.size()-1 as unchecked before the base class adds the rows.
                mSelectedPosition.put(i, false);
            }
        }

        super.addAll(data);
    }

    /**
     * 删除以后刷新保存的条目选中状态
     *
     * @param position
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Shifts the later rows' selection entries down by one, dropping the removed row's, so no
        // selection carries over to another row.
        for (int i = position; i < mData.size(); i++) {
            mSelectedPosition.put(i, mSelectedPosition.get(i + 1));
        }
        // After the shift, the key equal to the new size holds a stale copy. Example: with four
        // rows and row 1 removed, keys 1 and 2 take the old 2 and 3, and key 3 is deleted.
        mSelectedPosition.delete(mData.size());
        // Rebinds every row from the removed position onward so each click listener captures its
        // new position.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消选中所有
     */
    public void cancelAllSelected() {
        // Sets keys 0 to size-1 to false, which clears every entry only while the keys run from 0
        // upward without gaps.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

}
