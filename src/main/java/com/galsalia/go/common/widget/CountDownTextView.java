/*
 * Countdown button: start() disables the view, rewrites its text each second with the seconds left
 * and, after 60 seconds, sets a retry text and enables the view again.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * SMS code button: start() counts 60 seconds down in its text and takes no clicks meanwhile.
 */
public class CountDownTextView extends AppCompatTextView {

    private static final int SECONDS = 60;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setEnabled(false);
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so a tick near 60000ms left shows 60 rather than 59; 59001ms also
                // shows 60.
                setText(String.format("%s秒后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("重新获取");
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer writes into a view that has left the window.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
