/*
 * Runs one countdown at a time: start replaces any running tick chain, each tick recomputes the
 * remaining time from the clock, and onDestroy stops it.
 */
package com.galsalia.go.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down to an epoch-millisecond end time, ticking every second on the main thread.
 */
public class CountDownUtil1 {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTick;

    public void start(final long endTime, final OnCountDownCallBack callBack) {
        // Cancels a previous countdown, so two chains never tick together.
        onDestroy();
        mTick = new Runnable() {
            @Override
            public void run() {
                // Recomputed from the clock on every tick, so late ticks do not drift. Integer
                // division truncates, so 1.5 s left gives 1.
                long left = (endTime - System.currentTimeMillis()) / 1000;
                if (left <= 0) {
                    mTick = null;
                    callBack.onFinish();
                    return;
                }
                // For example, 90061 s left splits into 1 day, 1 hour, 1 minute and 1 second.
                callBack.onProcess((int) (left / 86400), (int) (left % 86400 / 3600), (int) (left % 3600 / 60), (int) (left % 60));
                mHandler.postDelayed(this, 1000);
            }
        };
        // The first tick runs at once, on the calling thread.
        mTick.run();
    }

    public void onDestroy() {
        if (mTick != null) {
            mHandler.removeCallbacks(mTick);
            mTick = null;
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }
}
