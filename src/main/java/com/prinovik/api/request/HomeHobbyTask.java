/*
 * Posts one hobby string to home/hobby on a worker thread. It parses the reply as
 * ApiJsonResponseReward, the same type the profile update returns, and delivers it. On any
 * exception the callback gets a fail_network reward response through ApiClient.deliverFailure
 * instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

import java.util.HashMap;

class HomeHobbyTask extends Thread {
    private final String hobby;
    private final ResponseCallback callback;
    final ApiClient client;

    HomeHobbyTask(ApiClient client, String hobby, ResponseCallback callback) {
        this.client = client;
        this.hobby = hobby;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/home/hobby";
            HashMap<String, String> params = new HashMap<String, String>();
            // The hobby is posted as given, with no emptiness check, unlike the text fields in the
            // profile task.
            params.put("hobby", hobby);
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseReward result = gson.fromJson(response,
                    ApiJsonResponseReward.class);
            // The callback is skipped when null, and an exception it throws is caught below.
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseReward(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
