/*
 * Posts with no parameters on a worker thread, parses the reply into ApiJsonResponseCoverInfo and
 * delivers it. On any exception it hands a network-failure response of the same type to
 * ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseCoverInfo;

import java.util.HashMap;

class CoverIndexThread extends Thread {
    private final ResponseCallback callback;
    final ApiClient service;

    CoverIndexThread(ApiClient service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/cover/index";
            // The cast gives the null argument the HashMap type, so the call binds to the
            // map-taking postForm; no parameters are built for this request.
            String response = HttpUtils.postForm(url, (HashMap) null);
            Log.d("cover_index", response);
            ApiJsonResponseCoverInfo result = new Gson().fromJson(response, ApiJsonResponseCoverInfo.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseCoverInfo("fail_network", "网络不给力"));
        }
    }
}
