// Stand-in for Alipay SDK's com.alipay.sdk.app.PayTask (the Alipay SDK is not served). Billing
// stand-in: no payment can be made here, so an order answers "6001" (the user cancelled), and an
// empty order string "4000" (the order could not be paid). Only tests may make it answer paid,
// through the package-private testResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by tests (e.g. "9000"); null in the app. */
    static String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order string. Blocks as the SDK does, so it is called off the main thread.
     * The map holds resultStatus, result and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status;
        if (activity == null || TextUtils.isEmpty(orderInfo)) {
            status = "4000";
        } else if (testResultStatus != null) {
            status = testResultStatus;
        } else {
            status = "6001";
        }
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "payment not completed");
        return result;
    }
}
