/*
 * Sends an appeal's content, phone and email as a form POST on a worker thread. It parses the JSON
 * reply with Gson and hands it to the callback. Any exception becomes a network-failure response
 * passed to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class AppealPostThread extends Thread {
    private final ResponseCallback callback;
    private final String content;
    private final String email;
    private final String phone;
    final ApiClient service;

    AppealPostThread(ApiClient service, String content, String phone, String email, ResponseCallback callback) {
        this.service = service;
        this.content = content;
        this.phone = phone;
        this.email = email;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/appeal/post";
            // All three values are put as given, null included; nothing is filtered out here.
            HashMap params = new HashMap<String, String>();
            params.put("content", content);
            params.put("phone", phone);
            params.put("email", email);
            Log.d(url, params.toString());
            String response = HttpUtils.postForm(url, params);
            Log.d(url, response);
            // A reply that is not valid JSON makes Gson throw, so it ends in the catch and is
            // reported like a network failure.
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
