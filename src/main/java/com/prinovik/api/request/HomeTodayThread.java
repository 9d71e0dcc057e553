/*
 * Posts with no parameters on a worker thread, parses the reply into ApiJsonResponseHomeToday and
 * delivers it to the callback. When any step throws, it hands a same-typed network-failure
 * response to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHomeToday;

import java.util.HashMap;

class HomeTodayThread extends Thread {
    private final ResponseCallback callback;
    final ApiClient service;

    HomeTodayThread(ApiClient service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/home/today";
            // The HashMap cast on null selects the map-taking postForm; nothing is sent from this
            // side.
            String response = HttpUtils.postForm(url, (HashMap) null);
            // Logged under a short fixed tag, not the URL.
            Log.d("home_today", response);
            ApiJsonResponseHomeToday result = new Gson().fromJson(response, ApiJsonResponseHomeToday.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseHomeToday("fail_network", "网络不给力"));
        }
    }
}
