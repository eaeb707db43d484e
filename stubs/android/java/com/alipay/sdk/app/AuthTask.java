// Stand-in for the Alipay SDK (not served): Alipay authorisation is not available in this build;
// authV2 answers as the SDK does on failure: resultStatus "4000", memo "服务不可用".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return failure();
    }

    static Map<String, String> failure() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "服务不可用");
        result.put("result", "");
        return result;
    }
}
