/*
 * Requests one page of gifts received by a user from the gift receiver endpoint on a worker thread
 * and parses it as ApiJsonResponseGiftListPage. The page number is always sent as p, while limit
 * is sent only when positive.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftListPage;

import java.util.HashMap;

class GiftReceiverTask extends Thread {

    final ApiClient api;
    private final long uid;
    /**
     * Sent unchanged; no lower bound is applied here.
     */
    private final int page;
    private final int limit;
    private final ResponseCallback callback;

    GiftReceiverTask(ApiClient api, long uid, int page, int limit, ResponseCallback callback) {
        this.api = api;
        this.uid = uid;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            params.put("p", String.valueOf(page));
            // Zero or negative means no limit field: limit 20 adds limit=20, while limit 0 leaves
            // the form with uid and p only.
            if (limit > 0) {
                params.put("limit", String.valueOf(limit));
            }
            Log.d("http://api.service.example/gift/receiver", params.toString());

            String json = HttpUtils.postForm("http://api.service.example/gift/receiver", params);
            Log.d("http://api.service.example/gift/receiver", json);
            ApiJsonResponseGiftListPage response = new Gson().fromJson(json, ApiJsonResponseGiftListPage.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Parse and callback failures also end up here, and all are reported as fail_network.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseGiftListPage("fail_network", "网络不给力"));
        }
    }
}
