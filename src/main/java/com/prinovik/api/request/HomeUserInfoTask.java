/*
 * Fetches one user's profile from home/userinfo on a background thread and parses it into an
 * ApiJsonResponseUser. run posts the stored user id as uid and hands the parsed reply to the
 * callback on the worker thread. Any exception yields a "fail_network" user response routed
 * through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

import java.util.HashMap;

class HomeUserInfoTask extends Thread {

    private final ApiClient apiClient;
    private final Long userId;
    private final ResponseCallback callback;

    HomeUserInfoTask(ApiClient apiClient, Long userId, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // uid is required: a null userId throws NullPointerException before logging or
            // posting, and the catch turns it into the failure reply.
            params.put("uid", userId.toString());

            String apiUrl = "http://api.dating.example/home/userinfo";
            Log.d(apiUrl, params.toString());
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Gson throws on a reply that is not valid JSON, so only parsed responses reach the
            // callback.
            ApiJsonResponseUser apiJsonResponseUser = gson.fromJson(json, ApiJsonResponseUser.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseUser);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // The failure object shares the success type and carries only the fixed code and
            // message.
            ApiJsonResponseUser apiJsonResponseUser = new ApiJsonResponseUser("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseUser);
        }
    }

}
