/*
 * Dialog with a title and a progress bar, sized once in the constructor. setTitle and setProgress
 * write straight to those views and may be called repeatedly while the dialog is shown.
 */
package com.galsalia.go.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Title and a 0 to 100 progress bar, e.g. for a download.
 */
public class ProgressDialog extends Dialog {

    private final TextView mTvTitle;
    private final ProgressBar mProgressBar;

    public ProgressDialog(Context context) {
        super(context, R.style.Common_Dialog);
        setContentView(R.layout.dialog_progress);
        // Width is 80% of the screen width in pixels, so a 1080 px wide screen gives 864 px; the
        // height wraps the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTitle = findViewById(R.id.progress_tv_title);
        mProgressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Sets (not reads) whether back and outside touches close the dialog.
     */
    public void isCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setProgress(int progress) {
        // ProgressBar clamps the value to the range from 0 to the bar's max.
        mProgressBar.setProgress(progress);
    }
}
