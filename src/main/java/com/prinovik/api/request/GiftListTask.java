/*
 * Fetches the gift list with a form post that carries no parameters, on its own thread, and parses
 * the reply as ApiJsonResponseGiftList.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftList;

import java.util.HashMap;

class GiftListTask extends Thread {
    final ApiClient api;
    private final ResponseCallback callback;

    GiftListTask(ApiClient api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The cast fixes the static type of the null argument to the parameter map type.
            String json = HttpUtils.postForm("http://api.service.example/gift/index", (HashMap<String, String>) null);
            // Only the reply is logged, under a short tag rather than the endpoint address, since
            // no parameters are built.
            Log.d("gift_index", json);
            ApiJsonResponseGiftList response = new Gson().fromJson(json, ApiJsonResponseGiftList.class);
            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Any exception here, including a parse or callback error, is answered with
            // fail_network.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseGiftList("fail_network", "网络不给力"));
        }
    }
}
