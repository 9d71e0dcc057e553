/*
 * Stores one setting by posting a key and value pair to the setting set endpoint on a worker
 * thread, and parses the reply as ApiJsonResponse. Both strings are sent as given, with no check
 * for null or empty text. Success goes to the callback directly, and any exception yields
 * fail_network through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class SettingSetTask extends Thread {

    final ApiClient api;
    private final String key;
    private final String value;
    private final ResponseCallback callback;

    SettingSetTask(ApiClient api, String key, String value, ResponseCallback callback) {
        this.api = api;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", key);
            // HashMap accepts null values, so a null key or value does not fail while the form is
            // built.
            params.put("value", value);

            Log.d("http://api.service.example/setting/set", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/setting/set", params);
            Log.d("http://api.service.example/setting/set", json);
            ApiJsonResponse response = new Gson().fromJson(json, ApiJsonResponse.class);
            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Exceptions thrown by the callback are caught here too.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
