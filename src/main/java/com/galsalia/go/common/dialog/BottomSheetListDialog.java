/*
 * Inflates a fixed sheet layout once in the constructor. setItem rebuilds the rows in the item
 * container each time it is called, and each row reads the listener field at click time, so the
 * listener may be set before or after the rows.
 */
package com.galsalia.go.common.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.zh_mall.R;

/**
 * Bottom sheet with one row per item and a 取消 row. A row click reports (row, item text,
 * position); the caller dismisses.
 */
public class BottomSheetListDialog extends BottomSheetDialog {

    private final LinearLayout mLlItems;
    private OnItemClickListener mItemClickListener;

    public BottomSheetListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom_sheet_list);
        mLlItems = findViewById(R.id.sheet_ll_items);
        // Only the cancel row dismisses on its own; item rows leave that to the listener.
        findViewById(R.id.sheet_tv_cancel).setOnClickListener(v -> dismiss());
    }

    @SuppressWarnings("unchecked")
    public void setItem(String... items) {
        // Clearing first makes a repeated setItem call replace the rows instead of appending to
        // them.
        mLlItems.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dialog_sheet_item, mLlItems, false);
            row.setText(items[i]);
            // Effectively final copy of i for the lambda, so row i reports items[i] and i.
            final int position = i;
            row.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, items[position], position);
                }
            });
            mLlItems.addView(row);
        }
    }

    /**
     * Raw listener type, so the item text arrives as an Object.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
