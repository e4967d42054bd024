package com.drabenia.socialgame.joying.bean;

import java.util.Map;

/**
 * The result map an Alipay payment returns, read by key: resultStatus is the status code
 * ("9000" is paid), result the signed text to verify.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
