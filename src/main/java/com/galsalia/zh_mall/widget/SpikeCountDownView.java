/*
 * Builds a two-line card in code with a title and a countdown. setActivityInfo parses the
 * activity's start and end times and begins a chain of tick calls through a posted Runnable. Each
 * tick shows the time left until the start or the end, then posts itself again one second later.
 * The chain stops when the end has passed, when new info is set, or when the view is detached.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.entity.response.TimeLimitActivityResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Home activity card: the activity's title and a HH:mm:ss countdown to its start (not started) or
 * its end (running), ticking every second while attached.
 */
public class SpikeCountDownView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvCountDown;
    private long startMillis;
    private long endMillis;
    /**
     * A single instance, so removeCallbacks can cancel whatever tick is pending.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public SpikeCountDownView(Context context) {
        this(context, null);
    }

    public SpikeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvCountDown = new TextView(context);
        tvCountDown.setTextSize(12);
        tvCountDown.setTextColor(Color.parseColor("#FF2E00"));
        addView(tvTitle);
        addView(tvCountDown);
    }

    public void setActivityInfo(TimeLimitActivityResponse.ActivityBean info) {
        // Cancels any pending tick, so repeated calls never run two chains at once.
        removeCallbacks(ticker);
        if (info == null) {
            tvTitle.setText("");
            tvCountDown.setText("暂无活动");
            return;
        }
        tvTitle.setText(info.getTitle());
        // A time that is missing or cannot be parsed becomes 0.
        startMillis = parse(info.getStartTime());
        endMillis = parse(info.getEndTime());
        tick();
    }

    private void tick() {
        long now = System.currentTimeMillis();
        // This covers an end time that failed to parse (0). In that case the card shows 已结束 and no
        // further tick is posted.
        if (now >= endMillis) {
            tvCountDown.setText("已结束");
            return;
        }
        boolean started = now >= startMillis;
        // Whole seconds to the start before it begins, otherwise to the end. 3725 s shows
        // 01:02:05, and hours are not capped, so two days shows 48:00:00.
        long left = ((started ? endMillis : startMillis) - now) / 1000;
        tvCountDown.setText(String.format(Locale.CHINA, "%s %02d:%02d:%02d", started ? "距结束" : "距开始",
                left / 3600, left / 60 % 60, left % 60));
        // Schedules the next tick only while the activity has not ended.
        postDelayed(ticker, 1000);
    }

    private static long parse(String time) {
        try {
            // Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone, with a new formatter
            // on each call.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain. Attaching the view again does not restart it until setActivityInfo is
        // called again.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
