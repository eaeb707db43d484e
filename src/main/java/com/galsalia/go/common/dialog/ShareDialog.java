/*
 * Bottom sheet of share targets, built through a private constructor and newInstance, with chained
 * setters. Each setShareItem call inflates one labelled icon tile into the item container. A tile
 * click passes the dialog itself and the tile's index to the item listener, which decides whether
 * to dismiss.
 */
package com.galsalia.go.common.dialog;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Bottom sheet with a row of share targets (icon and label, positions in the order added) and a
 * 取消 button.
 */
public class ShareDialog extends BottomSheetDialog {

    private final LinearLayout mLlItems;
    private OnShareItemClickListener mItemClickListener;
    private OnCancelClickListener mCancelClickListener;

    private ShareDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_share);
        mLlItems = findViewById(R.id.share_ll_items);
        // Setting a cancel listener replaces the default dismiss, so that listener must close the
        // dialog itself if it wants the dialog closed.
        findViewById(R.id.share_tv_cancel).setOnClickListener(v -> {
            if (mCancelClickListener != null) {
                mCancelClickListener.onCancelClick(this);
            } else {
                dismiss();
            }
        });
    }

    public static ShareDialog newInstance(Activity activity) {
        return new ShareDialog(activity);
    }

    public ShareDialog setShareItem(@DrawableRes int icon, String label) {
        TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_item, mLlItems, false);
        item.setText(label);
        // The icon goes in the top slot, above the label.
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // The index equals the child count before the add, so tiles are numbered 0, 1, 2 and so on
        // in call order.
        final int position = mLlItems.getChildCount();
        item.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Item clicks never dismiss by themselves; the listener receives the dialog so it
                // can do so.
                mItemClickListener.onItemClick(this, position);
            }
        });
        mLlItems.addView(item);
        return this;
    }

    public ShareDialog setShareItemClickListener(OnShareItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public ShareDialog setOnCancelClickListener(OnCancelClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareDialog dialog, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(ShareDialog dialog);
    }
}
