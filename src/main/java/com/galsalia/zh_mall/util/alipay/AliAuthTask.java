package com.galsalia.zh_mall.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * Alipay authorisation: the SDK call runs off the main thread; the answer comes back on the main
 * thread. Success needs resultStatus "9000" and result_code "200".
 */
public class AliAuthTask {

    public interface PayListener {
        void success(String authCode);

        void confirming();

        void failed();
    }

    public static void auth(Activity activity, String authInfo, PayListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            main.post(() -> {
                AuthResult authResult = new AuthResult(result, true);
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    listener.success(authResult.getAuthCode());
                } else if (TextUtils.equals(authResult.getResultStatus(), "8000")) {
                    listener.confirming();
                } else {
                    listener.failed();
                }
            });
        }).start();
    }
}
