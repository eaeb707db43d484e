/*
 * Singleton that sends debug and error messages to android.util.Log under one fixed tag, so all of
 * them filter together.
 */
package com.galsalia.go.common.utils.logs;

import android.util.Log;

public class Logger {

    private static final String TAG = "zh_mall";
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
