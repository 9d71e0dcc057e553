/*
 * Sends a like for one dynamic to dynamic/like on a background thread and parses the reply into an
 * ApiJsonResponse. run builds a single-field form, posts it and passes the parsed result to the
 * callback. Any exception becomes a "fail_network" response handed to ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class DynamicLikeTask extends Thread {

    private final ApiClient apiClient;
    private final Long dynamicId;
    private final ResponseCallback callback;

    DynamicLikeTask(ApiClient apiClient, Long dynamicId, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.dynamicId = dynamicId;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // A null dynamicId throws here before the post, and the exception lands in the
            // fail_network path.
            params.put("did", dynamicId.toString());

            String apiUrl = "http://api.dating.example/dynamic/like";
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // A reply that is not valid JSON throws, so the callback below runs only with a parsed
            // response.
            ApiJsonResponse apiJsonResponse = gson.fromJson(json, ApiJsonResponse.class);
            if (callback != null) {
                callback.deliver(apiJsonResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same response type as a success, built only from the fixed failure code and message.
            ApiJsonResponse apiJsonResponse = new ApiJsonResponse("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponse);
        }
    }

}
