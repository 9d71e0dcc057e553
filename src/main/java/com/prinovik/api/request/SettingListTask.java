/*
 * Fetches the settings list with a form post that carries no parameters, on its own thread, and
 * parses it as ApiJsonResponseSettingList.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseSettingList;

import java.util.HashMap;

class SettingListTask extends Thread {

    final ApiClient api;
    private final ResponseCallback callback;

    SettingListTask(ApiClient api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            // As in the gift list request, the cast gives the null argument the parameter map
            // type.
            String json = HttpUtils.postForm("http://api.service.example/setting/index", (HashMap<String, String>) null);
            // Only the reply is logged, under a short tag.
            Log.d("setting_index", json);
            ApiJsonResponseSettingList response = new Gson().fromJson(json, ApiJsonResponseSettingList.class);
            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // A parse or callback error is also answered with fail_network.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseSettingList("fail_network", "网络不给力"));
        }
    }
}
