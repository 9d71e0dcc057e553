/*
 * Posts a single uid as a form on a worker thread, parses the JSON reply into ApiJsonResponse and
 * delivers it. When any step throws, it falls back to a network-failure response via
 * ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class BubbleShieldThread extends Thread {
    private final ResponseCallback callback;
    /**
     * Boxed, so it can be null; run converts it without a check.
     */
    private final Long uid;
    final ApiClient service;

    BubbleShieldThread(ApiClient service, Long uid, ResponseCallback callback) {
        this.service = service;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap params = new HashMap<String, String>();
            String url = "http://api.app.example/bubble/shield";
            // A null uid throws NullPointerException here, which the catch reports as a network
            // failure rather than as a bad argument.
            params.put("uid", uid.toString());
            Log.d(url, params.toString());
            String response = HttpUtils.postForm(url, params);
            Log.d(url, response);
            ApiJsonResponse result = new Gson().fromJson(response, ApiJsonResponse.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
