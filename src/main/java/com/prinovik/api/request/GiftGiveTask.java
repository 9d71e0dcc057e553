/*
 * Posts a uid and a gift id gid to the gift give endpoint on a worker thread and parses the reply
 * as ApiJsonResponseGiftGive. Both ids are sent as decimal text, so uid 42 becomes "42". No range
 * check is made, so zero or negative ids go out as they are.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftGive;

import java.util.HashMap;

class GiftGiveTask extends Thread {
    final ApiClient api;
    private final long uid;
    private final long gid;
    /**
     * Null is allowed; a successful reply is then parsed and dropped.
     */
    private final ResponseCallback callback;

    GiftGiveTask(ApiClient api, long uid, long gid, ResponseCallback callback) {
        this.api = api;
        this.uid = uid;
        this.gid = gid;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            params.put("gid", String.valueOf(gid));
            Log.d("http://api.service.example/gift/give", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/gift/give", params);
            Log.d("http://api.service.example/gift/give", json);
            ApiJsonResponseGiftGive response = new Gson().fromJson(json, ApiJsonResponseGiftGive.class);
            if (callback != null) {
                callback.deliver(response);
            }
        } catch (Exception e) {
            // Request, parse and callback exceptions are handled alike here, and the reply given
            // is always fail_network.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseGiftGive("fail_network", "网络不给力"));
        }
    }

}
