/*
 * Requests home/view/v/3 for one uid on a worker thread. It parses the reply into
 * ApiJsonResponseUserHome and delivers it to the callback. If anything throws, a fail_network
 * response goes through ApiClient.deliverFailure instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserHome;

import java.util.HashMap;

class UserHomeViewTask extends Thread {
    private final long uid;
    private final ResponseCallback callback;
    final ApiClient client;

    UserHomeViewTask(ApiClient client, long uid, ResponseCallback callback) {
        this.client = client;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/home/view/v/3";
            HashMap<String, String> params = new HashMap<String, String>();
            // uid is a long sent in decimal, and nothing here keeps 0 or negative values out.
            params.put("uid", String.valueOf(uid));
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseUserHome result = gson.fromJson(response,
                    ApiJsonResponseUserHome.class);
            // A throw from deliver is caught below and also produces a failure delivery.
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseUserHome(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
