// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, not served by any registry; the Alipay app and
// its service cannot be had here). payV2 never pays: it answers with a status that is not "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Called off the main thread by the app. Answers "6001" (not paid), with the reason as memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; the order stays unpaid.");
        return result;
    }
}
