// Stand-in for Alipay's payment SDK: no payment is ever taken, so every order answers unpaid unless a test has set it paid.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * pay() answers in Alipay's result form, {@code resultStatus={...};memo={...};result={...}}: status
 * 6001 (not paid) with an empty result, or, only after a test's call to setPaidForTest(true), 9000
 * with the order as its result.
 */
public class AliPay {
    private static volatile boolean paid;

    public AliPay(Activity activity, Handler handler) {
    }

    /** For tests alone: makes the following payments answer paid. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public String pay(String orderInfo) {
        if (paid && orderInfo != null && !orderInfo.isEmpty()) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={};result={}";
    }
}
