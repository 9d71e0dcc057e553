/*
 * Posts with no parameters on a worker thread and delivers the Gson-parsed ApiJsonResponseConfig.
 * When sending or parsing throws, a same-typed network-failure response goes through
 * ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseConfig;

import java.util.HashMap;

class HomeConfigThread extends Thread {
    private final ResponseCallback callback;
    final ApiClient service;

    HomeConfigThread(ApiClient service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/home/config";
            // Casting null to HashMap fixes which postForm overload is called; no parameter map is
            // built here.
            String response = HttpUtils.postForm(url, (HashMap) null);
            // Logged under a short fixed tag rather than the URL used by the threads that send
            // arguments.
            Log.d("home_config", response);
            ApiJsonResponseConfig result = new Gson().fromJson(response, ApiJsonResponseConfig.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseConfig("fail_network", "网络不给力"));
        }
    }
}
