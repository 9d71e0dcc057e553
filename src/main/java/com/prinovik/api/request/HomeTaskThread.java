/*
 * Posts with no parameters on a worker thread, parses the reply into ApiJsonResponseHomeTask and
 * delivers it to the callback. When any step throws, it hands a same-typed network-failure
 * response to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHomeTask;

import java.util.HashMap;

class HomeTaskThread extends Thread {
    private final ResponseCallback callback;
    final ApiClient service;

    HomeTaskThread(ApiClient service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/home/task";
            // The cast on null binds the call to the map-taking postForm; no parameters are built.
            String response = HttpUtils.postForm(url, (HashMap) null);
            // Logged under a short fixed tag, not the URL.
            Log.d("home_task", response);
            ApiJsonResponseHomeTask result = new Gson().fromJson(response, ApiJsonResponseHomeTask.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseHomeTask("fail_network", "网络不给力"));
        }
    }
}
