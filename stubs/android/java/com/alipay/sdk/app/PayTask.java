// Stand-in for the Alipay SDK (not served): Alipay payment is not available in this build; payV2
// answers unpaid (resultStatus "4000", memo "服务不可用").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return AuthTask.failure();
    }
}
