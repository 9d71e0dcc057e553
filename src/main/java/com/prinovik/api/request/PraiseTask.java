/*
 * Sends a praise status for a user id to the praising endpoint on a worker thread and parses the
 * reply as ApiJsonResponseReward. Both values go out as decimal text: uid 7 with praiseStatus 1
 * gives uid=7 and praisestatus=1. Their meanings are not checked here.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

import java.util.HashMap;

class PraiseTask extends Thread {

    final ApiClient api;
    private final long uid;
    /**
     * Passed through without validation, so any int value reaches the request.
     */
    private final int praiseStatus;
    private final ResponseCallback callback;

    PraiseTask(ApiClient api, long uid, int praiseStatus, ResponseCallback callback) {
        this.api = api;
        this.uid = uid;
        this.praiseStatus = praiseStatus;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            params.put("praisestatus", String.valueOf(praiseStatus));

            Log.d("http://api.service.example/praise/praising", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/praise/praising", params);
            Log.d("http://api.service.example/praise/praising", json);
            ApiJsonResponseReward response = new Gson().fromJson(json, ApiJsonResponseReward.class);
            if (callback != null) {
                callback.deliver(response);
            }
        } catch (Exception e) {
            // Network, parse and callback exceptions all produce the same fail_network reply.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseReward("fail_network", "网络不给力"));
        }
    }

}
