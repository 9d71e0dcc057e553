/*
 * Requests page p of the visitor list on a worker thread and parses it as
 * ApiJsonResponsePageUserList. Unlike the praise list, it can also carry a page size. The reply
 * reaches the callback directly, and any exception becomes fail_network through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

import java.util.HashMap;

class VisitorListTask extends Thread {
    final ApiClient api;
    private final int page;
    /**
     * Only positive values are sent: 10 adds limit=10, while 0 or -1 leaves only p in the form.
     */
    private final int limit;
    private final ResponseCallback callback;

    VisitorListTask(ApiClient api, int page, int limit, ResponseCallback callback) {
        this.api = api;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("p", String.valueOf(page));
            if (limit > 0) {
                params.put("limit", String.valueOf(limit));
            }
            Log.d("http://api.service.example/visitor/index", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/visitor/index", params);
            Log.d("http://api.service.example/visitor/index", json);
            ApiJsonResponsePageUserList response = new Gson().fromJson(json, ApiJsonResponsePageUserList.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Covers parse and callback errors as well as network failures.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponsePageUserList("fail_network", "网络不给力"));
        }
    }
}
