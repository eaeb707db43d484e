// Stand-in for the Weibo SDK (not served): Weibo sign-in is not available in this build; no
// authorisation is ever started, so a returning activity result has nothing to complete.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
