/*
 * Asks dynamic/recom for a list of users on a background thread and parses the reply into an
 * ApiJsonResponseUserList. The stored user id and limit are posted as form fields id and limit.
 * The parsed list is handed to the callback on the worker thread. Any exception produces a
 * "fail_network" list response delivered by ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

import java.util.HashMap;

class DynamicRecomTask extends Thread {

    private final ApiClient apiClient;
    private final Long userId;
    private final int limit;
    private final ResponseCallback callback;

    DynamicRecomTask(ApiClient apiClient, Long userId, int limit, ResponseCallback callback) {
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
            // A null userId throws NullPointerException here, so the request is skipped and the
            // fail_network reply is sent.
            params.put("id", userId.toString());
            // The limit is posted unchecked; for example, 10 becomes "limit"="10".
            params.put("limit", String.valueOf(limit));

            String apiUrl = "http://api.dating.example/dynamic/recom";
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Gson throws on malformed JSON, which sends control to the catch below.
            ApiJsonResponseUserList apiJsonResponseUserList = gson.fromJson(json, ApiJsonResponseUserList.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseUserList);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same user-list type as a success, built only from the fixed code and message.
            ApiJsonResponseUserList apiJsonResponseUserList = new ApiJsonResponseUserList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseUserList);
        }
    }

}
