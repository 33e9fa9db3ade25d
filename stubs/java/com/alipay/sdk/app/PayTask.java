/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Payment is a billing service and is
 * not rebuilt: payV2 answers unpaid (resultStatus 6001, the user cancelled) unless a test's own
 * call of answerPaidForTest has said the next payment is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean nextPaid;

    /**
     * The activity is ignored here; the Alipay SDK uses it to show its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid (9000). */
    public static void answerPaidForTest() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (nextPaid) {
            nextPaid = false;
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
