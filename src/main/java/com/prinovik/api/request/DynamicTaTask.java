/*
 * Loads the dynamics tied to a given user from dynamic/ta on a background thread and parses them
 * into an ApiJsonResponseDynamicInfoList. run posts the stored user id and limit as form fields id
 * and limit. The parsed list goes straight to the callback. Any exception yields a "fail_network"
 * list response sent through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

import java.util.HashMap;

class DynamicTaTask extends Thread {

    private final ApiClient apiClient;
    private final Long userId;
    private final int limit;
    private final ResponseCallback callback;

    DynamicTaTask(ApiClient apiClient, Long userId, int limit, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.userId = userId;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // userId is required: null throws NullPointerException here, no request is sent, and
            // the fail_network reply follows.
            params.put("id", userId.toString());
            // The limit is sent exactly as passed, with no clamping; for example, 5 becomes
            // "limit"="5".
            params.put("limit", String.valueOf(limit));

            String apiUrl = "http://api.dating.example/dynamic/ta";
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            ApiJsonResponseDynamicInfoList apiJsonResponseDynamicInfoList = gson.fromJson(json, ApiJsonResponseDynamicInfoList.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseDynamicInfoList);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same list type as a success, so callers branch on the code, not on the class.
            ApiJsonResponseDynamicInfoList apiJsonResponseDynamicInfoList = new ApiJsonResponseDynamicInfoList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseDynamicInfoList);
        }
    }

}
