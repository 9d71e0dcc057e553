/*
 * Sends an account and a code to the bind endpoint on its own thread and parses the JSON reply
 * into ApiJsonResponseBindUser. On success the reply goes straight to the callback from this
 * worker thread. On any exception, a fail_network result built here goes through ApiClient.deliver
 * instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBindUser;

import java.util.HashMap;

class BindUserTask extends Thread {
    /**
     * Reached only on the failure path.
     */
    final ApiClient api;
    private final String account;
    private final String code;
    /**
     * May be null; the success path then skips delivery.
     */
    private final ResponseCallback callback;

    BindUserTask(ApiClient api, String account, String code, ResponseCallback callback) {
        this.api = api;
        this.account = account;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("account", account);
            params.put("code", code);
            Log.d("http://api.service.example/home/bind", params.toString());
            String json = HttpUtils.postForm("https://api.service.example/home/bind", params);
            Log.d("http://api.service.example/home/bind", json);
            ApiJsonResponseBindUser response = new Gson().fromJson(json, ApiJsonResponseBindUser.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Exceptions thrown by the callback are caught here as well, so a callback that throws
            // is followed by a fail_network result handed to ApiClient.deliver.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseBindUser("fail_network", "网络不给力"));
        }
    }
}
