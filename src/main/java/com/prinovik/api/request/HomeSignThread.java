/*
 * Posts with no parameters on a worker thread, parses the reply into ApiJsonResponseReward and
 * delivers it. When sending or parsing throws, it passes a same-typed network-failure response to
 * ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

import java.util.HashMap;

class HomeSignThread extends Thread {
    private final ResponseCallback callback;
    final ApiClient service;

    HomeSignThread(ApiClient service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/home/sign";
            // Casting null to HashMap picks the map-taking postForm; this request builds no
            // parameters.
            String response = HttpUtils.postForm(url, (HashMap) null);
            Log.d(url, response);
            // The reply is read as ApiJsonResponseReward, not the plain ApiJsonResponse used by
            // other posting threads.
            ApiJsonResponseReward result = new Gson().fromJson(response, ApiJsonResponseReward.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseReward("fail_network", "网络不给力"));
        }
    }
}
