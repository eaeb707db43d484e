package com.galsalia.zh_mall.util.sina;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Weibo sharing. The Weibo SDK is not part of this build, so a share tells the user the service is
 * unavailable.
 */
public class SinaUtil {
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static void create(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static void shareText(String title, String text) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Toast.makeText(activity, "服务不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
