// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), by policy (payments are not made here): only
// the members this app calls. Every payment comes back unpaid, as when the user cancels in the Alipay
// sheet: resultStatus "6001".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Ignores the activity, which the real PayTask uses to open Alipay.
     */
    public PayTask(Activity activity) {
    }

    /** Blocking call (never on the main thread in the real SDK); answers "user cancelled". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "\u7528\u6237\u53d6\u6d88");
        return result;
    }
}
