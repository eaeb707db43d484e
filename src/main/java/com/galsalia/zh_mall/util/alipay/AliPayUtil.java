package com.galsalia.zh_mall.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: the SDK call runs off the main thread; on the main thread "9000" is paid,
 * "8000"/"6004" still being confirmed, anything else failed.
 */
public class AliPayUtil {

    public interface PayListener {
        void success();

        void failed();

        void confirming();
    }

    public static void pay(Activity activity, String orderInfo, PayListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            main.post(() -> {
                if ("9000".equals(status)) {
                    listener.success();
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    listener.confirming();
                } else {
                    listener.failed();
                }
            });
        }).start();
    }
}
