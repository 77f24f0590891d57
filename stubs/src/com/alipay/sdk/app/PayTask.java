// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk): no Alipay app or server here, so a payment
// answers "unpaid" (resultStatus 6001) unless a test sets another result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the resultStatus the next payments answer ("9000" = paid, "6001" = cancelled). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** Blocking call made off the main thread; answers the map the SDK returns. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo and showLoading and answers at once with the set status, whereas the
        // SDK runs the order through Alipay.
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付失败");
        result.put("result", "");
        return result;
    }
}
