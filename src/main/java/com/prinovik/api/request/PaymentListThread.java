/*
 * Posts with no parameters on a worker thread, parses the reply into ApiJsonResponseHash and
 * delivers it to the callback. When sending or parsing throws, it passes a same-typed
 * network-failure response to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHash;

import java.util.HashMap;

class PaymentListThread extends Thread {
    private final ResponseCallback callback;
    final ApiClient service;

    PaymentListThread(ApiClient service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/payment/list";
            // The HashMap cast on null selects the map-taking postForm; no parameters are built.
            String response = HttpUtils.postForm(url, (HashMap) null);
            Log.d("payment_list", response);
            // The reply is read as ApiJsonResponseHash, unlike the plain ApiJsonResponse of the
            // posting threads.
            ApiJsonResponseHash result = new Gson().fromJson(response, ApiJsonResponseHash.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseHash("fail_network", "网络不给力"));
        }
    }
}
