package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

/**
 * Records a view of a photo by posting its id pid to the photo view endpoint on a worker thread,
 * and parses the reply as ApiJsonResponse. The id is sent as decimal text with no range check.
 * Success is delivered straight to the callback, and failure is delivered as fail_network through
 * ApiClient.deliver.
 */
class PhotoViewTask extends Thread {

    final ApiClient api;
    private final long pid;
    /**
     * May be null; a successful reply is then ignored.
     */
    private final ResponseCallback callback;

    PhotoViewTask(ApiClient api, long pid, ResponseCallback callback) {
        this.api = api;
        this.pid = pid;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("pid", String.valueOf(pid));
            Log.d("http://api.service.example/photo/view", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/photo/view", params);
            Log.d("http://api.service.example/photo/view", json);
            ApiJsonResponse response = new Gson().fromJson(json, ApiJsonResponse.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Covers parse errors and exceptions thrown by the callback as well as network errors.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
