// Stand-in for the QQ connect SDK (not served): QQ login and share are not available in this
// build, so every request answers the listener with the error "服务不可用".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_UNAVAILABLE = -1;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    private static int unavailable(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_UNAVAILABLE, "服务不可用", null));
        return ERROR_UNAVAILABLE;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return unavailable(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }
}
