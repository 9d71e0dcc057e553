/*
 * Posts a gold amount with fixed client and channel fields as a form on a worker thread, parses
 * the reply into ApiJsonResponsePaymentCreate and delivers it. On any exception, a same-typed
 * network-failure response goes via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePaymentCreate;

import java.util.HashMap;

class PaymentCreateThread extends Thread {
    private final ResponseCallback callback;
    private final int gold;
    final ApiClient service;

    PaymentCreateThread(ApiClient service, int gold, ResponseCallback callback) {
        this.service = service;
        this.gold = gold;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap params = new HashMap<String, String>();
            String url = "http://api.app.example/payment/create";
            // gold is sent as decimal text, so 100 becomes "100". It is not checked for zero or
            // negative values.
            params.put("gold", String.valueOf(gold));
            // client and channel are the same for every request; only gold varies.
            params.put("client", "android");
            params.put("channel", "alipay");
            Log.d(url, params.toString());
            String response = HttpUtils.postForm(url, params);
            Log.d(url, response);
            ApiJsonResponsePaymentCreate result = new Gson().fromJson(response, ApiJsonResponsePaymentCreate.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponsePaymentCreate("fail_network", "网络不给力"));
        }
    }
}
