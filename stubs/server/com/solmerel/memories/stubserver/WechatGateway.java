// Stand-in for the app's backend server, which can't be had: WeChat's sign-in service. The WeChat
// app hands our app a one-time code; the server trades it for the user's openId. Here a test or a
// run issues the code for an openId first.
package com.solmerel.memories.stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WechatGateway {

    private final Map<String, String> openIds = new HashMap<>();

    /** What WeChat would hand the app after the user agreed to sign in as openId. */
    public synchronized String issueCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        openIds.put(code, openId);
        return code;
    }

    /** The openId behind a code, once; null if WeChat doesn't know it. */
    public synchronized String openIdFor(String code) {
        // Codes here never lapse until used, unlike WeChat's, which expire within minutes.
        return code == null ? null : openIds.remove(code);
    }
}
