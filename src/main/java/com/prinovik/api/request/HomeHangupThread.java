/*
 * Sends an online-time value as a form POST on a worker thread and delivers the Gson-parsed
 * ApiJsonResponse. On any exception it calls the callback itself with a network-failure response,
 * after a null check, instead of going through ApiClient.deliverFailure. That failure therefore
 * reaches the callback on this worker thread.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class HomeHangupThread extends Thread {
    private final ResponseCallback callback;
    private final long onlineTime;
    final ApiClient service;

    HomeHangupThread(ApiClient service, long onlineTime, ResponseCallback callback) {
        this.service = service;
        this.onlineTime = onlineTime;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap params = new HashMap<String, String>();
            String url = "http://api.app.example/home/hangup";
            // The primitive long becomes its decimal text under the lowercase key onlinetime; for
            // example, 3600 is sent as "3600".
            params.put("onlinetime", String.valueOf(onlineTime));
            Log.d(url, params.toString());
            String response = HttpUtils.postForm(url, params);
            Log.d(url, response);
            ApiJsonResponse result = new Gson().fromJson(response, ApiJsonResponse.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(callback != null) {
                callback.deliver(new ApiJsonResponse("fail_network", "网络不给力"));
            }
        }
    }
}
