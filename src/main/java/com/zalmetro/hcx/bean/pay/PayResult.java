package com.zalmetro.hcx.bean.pay;

import java.util.Map;

/**
 * Reads the map that the Alipay SDK's payV2 returns. resultStatus "9000" means paid, "8000" that
 * the result is still being confirmed.
 */
public class PayResult {

    private String resultStatus;
    private String result;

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
