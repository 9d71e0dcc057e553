/*
 * Posts up to two optional mate values as a form on a worker thread and delivers the Gson-parsed
 * ApiJsonResponseAskIndex to the callback. If anything throws, a network-failure response goes
 * through ApiClient.deliverFailure instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseAskIndex;

import java.util.HashMap;
import org.common.lang.util.StringUtils;

class AskIndexThread extends Thread {
    private final ResponseCallback callback;
    private final String mate1;
    private final String mate2;
    final ApiClient service;

    AskIndexThread(ApiClient service, String mate1, String mate2, ResponseCallback callback) {
        this.service = service;
        this.mate1 = mate1;
        this.mate2 = mate2;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap params = new HashMap<String, String>();
            String url = "http://api.app.example/ask/index";
            // Empty or null values are left out rather than sent blank. With both empty, an empty
            // map, not null, is posted.
            if(!StringUtils.isEmpty(mate1)) {
                params.put("mate1", mate1);
            }
            if(!StringUtils.isEmpty(mate2)) {
                params.put("mate2", mate2);
            }
            String response = HttpUtils.postForm(url, params);
            Log.d("ask_index", response);
            ApiJsonResponseAskIndex result = new Gson().fromJson(response, ApiJsonResponseAskIndex.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure object uses the same response type as the success path, so a receiver
            // can handle both outcomes as one type.
            service.deliverFailure(callback, new ApiJsonResponseAskIndex("fail_network", "网络不给力"));
        }
    }
}
