package com.galsalia.go.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts without a Context: init is called once with the application context.
 */
public class ToastUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void toast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
