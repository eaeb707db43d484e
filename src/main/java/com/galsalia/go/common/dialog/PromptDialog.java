/*
 * Confirmation dialog whose views are looked up once in the constructor. Both button clicks go to
 * a single OnPromptListener that is read at click time. The setters only change text or
 * visibility, so they may be called in any order, before or after show.
 */
package com.galsalia.go.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Confirm dialog: title, optional message, left (取消) and right (确定) buttons. Clicks only call
 * the listener; the caller dismisses. Single mode keeps the right button only.
 */
public class PromptDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final TextView mTvLeft;
    private final TextView mTvRight;
    private final View mDivider;
    private OnPromptListener mListener;

    public PromptDialog(Context context) {
        super(context, R.style.Common_Dialog);
        setContentView(R.layout.dialog_prompt);
        // Same sizing as ProgressDialog: 80% of the screen width, with the height wrapping the
        // content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTitle = findViewById(R.id.prompt_tv_title);
        mTvMessage = findViewById(R.id.prompt_tv_message);
        mTvLeft = findViewById(R.id.prompt_tv_left);
        mTvRight = findViewById(R.id.prompt_tv_right);
        mDivider = findViewById(R.id.prompt_divider);
        // With no listener set, a click does nothing and the dialog stays open.
        mTvLeft.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mTvRight.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
        // A null or empty message hides the view entirely, so the title is not followed by a blank
        // line.
        mTvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The divider is hidden together with the left button, so the lone right button has no stray
     * separator.
     */
    public void setShowSingle(boolean single) {
        mTvLeft.setVisibility(single ? View.GONE : View.VISIBLE);
        mDivider.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the right label has a setter; the left button keeps the text from its layout.
     */
    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setOnPromptListener(OnPromptListener listener) {
        mListener = listener;
    }

    public interface OnPromptListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }
}
