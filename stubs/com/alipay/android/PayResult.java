// Stand-in for the Alipay pay-result parser: reads the status out of the string AliPay.pay answers.
package com.alipay.android;

import java.util.HashMap;
import java.util.Map;

public class PayResult {
    /** The text shown for each status the payment can answer. */
    public static final Map<String, String> STATUS_MESSAGES = new HashMap<String, String>();

    static {
        STATUS_MESSAGES.put("9000", "支付成功");
        STATUS_MESSAGES.put("6001", "支付未完成");
    }

    private final String resultStatus;

    public PayResult(String raw) {
        resultStatus = field(raw, "resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** The text between the braces after {@code name=}, or null when there is none. */
    private static String field(String raw, String name) {
        for (String part : raw.split(";")) {
            if (part.startsWith(name + "={") && part.endsWith("}")) {
                return part.substring(name.length() + 2, part.length() - 1);
            }
        }
        return null;
    }
}
