/*
 * Copies two entries out of a raw result map so that callers can read them through getters. Both
 * values stay null when the map itself is null.
 */
package com.solmerel.memories.bean;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns, read into its two parts:
 * resultStatus ("9000" = paid) and result (the signed reply to verify).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A map that lacks either key also yields null for that value, because Map.get returns null
     * for a missing key.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
