/*
 * Wraps a BottomSheetDialog rather than extending it, with getInstance and chained setters. The
 * title, the bottom text and both listeners take effect at once. Items and the check drawable are
 * only stored and are read when show() builds the rows, so they must be set before show(). Each
 * show() clears and rebuilds the rows, then shows the sheet.
 */
package com.galsalia.go.common.dialog;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Bottom sheet picking one text from a list: a title, the rows and a bottom button. The picked row
 * shows the check drawable, is reported and the sheet closes; the bottom button closes it too.
 */
public class RadioListBottomSheetDialog {

    private final BottomSheetDialog mDialog;
    private final LinearLayout mLlItems;
    private final TextView mTvTitle;
    private final TextView mTvBottom;
    /**
     * Empty by default, so show() with no items builds no rows instead of failing.
     */
    private String[] mItems = new String[0];
    /**
     * This is 0 until set. Passing 0 to setCompoundDrawablesWithIntrinsicBounds sets no drawable,
     * so the tapped row then shows no check.
     */
    private int mCheckButton;
    private OnRadioListClickListener mListClickListener;
    private OnRadioCloseClickListener mCloseClickListener;

    private RadioListBottomSheetDialog(Activity activity) {
        mDialog = new BottomSheetDialog(activity);
        mDialog.setContentView(R.layout.dialog_radio_list);
        mLlItems = mDialog.findViewById(R.id.radio_ll_items);
        mTvTitle = mDialog.findViewById(R.id.radio_tv_title);
        mTvBottom = mDialog.findViewById(R.id.radio_tv_bottom);
        mTvBottom.setOnClickListener(v -> {
            // Dismisses before notifying, so the close listener runs while the sheet is already
            // closing.
            mDialog.dismiss();
            if (mCloseClickListener != null) {
                mCloseClickListener.onCloseClick(v);
            }
        });
    }

    public static RadioListBottomSheetDialog getInstance(Activity activity) {
        return new RadioListBottomSheetDialog(activity);
    }

    public RadioListBottomSheetDialog setItems(String... items) {
        mItems = items;
        return this;
    }

    public RadioListBottomSheetDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public RadioListBottomSheetDialog setCheckButton(@DrawableRes int checkButton) {
        mCheckButton = checkButton;
        return this;
    }

    public RadioListBottomSheetDialog setBottomText(String text) {
        mTvBottom.setText(text);
        return this;
    }

    public RadioListBottomSheetDialog setOnRadioListClickListener(OnRadioListClickListener listener) {
        mListClickListener = listener;
        return this;
    }

    public RadioListBottomSheetDialog setOnRadioCloseClickListener(OnRadioCloseClickListener listener) {
        mCloseClickListener = listener;
        return this;
    }

    public RadioListBottomSheetDialog show() {
        // Rows from an earlier show() are removed, so showing twice does not duplicate them.
        mLlItems.removeAllViews();
        for (int i = 0; i < mItems.length; i++) {
            TextView row = (TextView) LayoutInflater.from(mDialog.getContext()).inflate(R.layout.dialog_sheet_item, mLlItems, false);
            row.setText(mItems[i]);
            // Effectively final index for the click lambda.
            final int position = i;
            row.setOnClickListener(v -> {
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, mCheckButton, 0);
                mDialog.dismiss();
                if (mListClickListener != null) {
                    // Reports the tapped text and its index; for example, tapping the second row
                    // of {"A", "B"} gives ("B", 1).
                    mListClickListener.onClick(mItems[position], position);
                }
            });
            mLlItems.addView(row);
        }
        mDialog.show();
        return this;
    }

    public interface OnRadioListClickListener {
        void onClick(String text, int position);
    }

    public interface OnRadioCloseClickListener {
        void onCloseClick(View v);
    }
}
