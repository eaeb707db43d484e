package com.galsalia.zh_mall.util.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * QQ login and sharing through the QQ connect SDK. The answer goes to the IUiListener.
 */
public class QQUtil {
    /** The mall's QQ connect app id (not known to this build). */
    public static final String APP_ID = "";

    public static Tencent getTencent(Context context) {
        return Tencent.createInstance(APP_ID, context.getApplicationContext());
    }

    private static Bundle shareParams(String title, String summary, String targetUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        return params;
    }

    public static void shareQQ(Activity activity, String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        Bundle params = shareParams(title, summary, targetUrl);
        params.putString("imageUrl", imageUrl);
        getTencent(activity).shareToQQ(activity, params, listener);
    }

    public static void qqQzoneShare(Activity activity, String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        Bundle params = shareParams(title, summary, targetUrl);
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        params.putStringArrayList("imageUrl", images);
        getTencent(activity).shareToQzone(activity, params, listener);
    }
}
