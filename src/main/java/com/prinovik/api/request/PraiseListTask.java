/*
 * Fetches page p of the praise list on a worker thread and parses it as
 * ApiJsonResponsePageUserList, the same reply type the visitor list uses. Only the page number is
 * sent, with no limit field, and the reply goes straight to the callback.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

import java.util.HashMap;

class PraiseListTask extends Thread {

    final ApiClient api;
    /**
     * Sent unchanged, with no check for zero or negative values.
     */
    private final int page;
    private final ResponseCallback callback;

    PraiseListTask(ApiClient api, int page, ResponseCallback callback) {
        this.api = api;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("p", String.valueOf(page));
            Log.d("http://api.service.example/praise/index", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/praise/index", params);
            Log.d("http://api.service.example/praise/index", json);
            ApiJsonResponsePageUserList response = new Gson().fromJson(json, ApiJsonResponsePageUserList.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Any exception, including a parse error or one from the callback, is reported as
            // fail_network through ApiClient.deliver.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponsePageUserList("fail_network", "网络不给力"));
        }
    }
}
