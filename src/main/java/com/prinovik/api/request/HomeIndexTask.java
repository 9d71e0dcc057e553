/*
 * Requests home/index/v/3 with no form fields on a worker thread. It parses the reply into
 * ApiJsonResponseMyHome and delivers it, or a fail_network response if anything throws.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMyHome;

class HomeIndexTask extends Thread {
    private final ResponseCallback callback;
    final ApiClient client;

    HomeIndexTask(ApiClient client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/home/index/v/3";
            // Passing null means no form map is built, and how postForm treats a null map is
            // decided inside it.
            String response = HttpUtils.postForm(action, null);
            // Logged under a fixed tag instead of the URL, and with no request line because there
            // are no parameters.
            Log.d("home_index", response);
            Gson gson = new Gson();
            ApiJsonResponseMyHome result = gson.fromJson(response,
                    ApiJsonResponseMyHome.class);
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseMyHome(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
