/*
 * Requests the home/active data on a background thread and parses the reply into an
 * ApiJsonResponseActive. run optionally adds the market value to the form, posts it and hands the
 * parsed result to the callback on this thread. Any exception becomes a "fail_network" response of
 * the same type, delivered by ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseActive;

import java.util.HashMap;

class HomeActiveTask extends Thread {

    private final ApiClient apiClient;
    private final String market;
    private final ResponseCallback callback;

    HomeActiveTask(ApiClient apiClient, String market, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.market = market;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // market is optional: a null value leaves the form empty, and the request is still
            // made.
            if (market != null) {
                params.put("market", market);
            }

            String apiUrl = "http://api.dating.example/home/active";
            // The URL is used as the log tag, so this endpoint's parameters and reply can be found
            // together.
            Log.d(apiUrl, params.toString());
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Gson throws on a malformed reply, which sends control to the catch below.
            ApiJsonResponseActive apiJsonResponseActive = gson.fromJson(json, ApiJsonResponseActive.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseActive);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // The failure result uses the success type and carries the fixed code and message.
            ApiJsonResponseActive apiJsonResponseActive = new ApiJsonResponseActive("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseActive);
        }
    }

}
