/*
 * Requests home/info with no form fields on a background thread and parses the reply into an
 * ApiJsonResponseUser. The parsed user response goes straight to the callback. Any exception
 * yields a "fail_network" user response handed to ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

class HomeInfoTask extends Thread {

    private final ApiClient apiClient;
    private final ResponseCallback callback;

    HomeInfoTask(ApiClient apiClient, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            String apiUrl = "http://api.dating.example/home/info";
            // No parameters are built here; null is passed to HttpUtils.postForm as the parameter
            // map.
            String json = HttpUtils.postForm(apiUrl, null);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // A reply that does not parse throws here, so the callback is skipped and the catch
            // runs.
            ApiJsonResponseUser apiJsonResponseUser = gson.fromJson(json, ApiJsonResponseUser.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseUser);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same user type as a success, with only the fixed failure code and message.
            ApiJsonResponseUser apiJsonResponseUser = new ApiJsonResponseUser("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseUser);
        }
    }

}
