/*
 * Posts a piece of text content as a form to the advice endpoint and parses the JSON reply into an
 * ApiJsonResponse. Calling start() runs run() on a new thread, while calling run() directly would
 * block the caller for the whole request.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class AdvicePostTask extends Thread {
    /**
     * Used only on the failure path, to hand back the locally built fail_network result.
     */
    final ApiClient api;
    private final String content;
    /**
     * May be null; a successful reply is then parsed and dropped.
     */
    private final ResponseCallback callback;

    AdvicePostTask(ApiClient api, String content, ResponseCallback callback) {
        this.api = api;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void run() {
        // No Runnable target was given to the Thread constructor, so Thread.run() does nothing
        // here.
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            Log.d("http://api.service.example/advice/post", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/advice/post", params);
            Log.d("http://api.service.example/advice/post", json);
            ApiJsonResponse response = new Gson().fromJson(json, ApiJsonResponse.class);
            if (callback != null) {
                callback.deliver(response);
            }
        } catch (Exception e) {
            // Any exception lands here, including a JSON parse error or one thrown by the callback
            // itself, so the caller sees fail_network for non-network failures too.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
