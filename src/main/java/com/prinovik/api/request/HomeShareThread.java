/*
 * Posts type, code and sign as form fields on a worker thread, parses the reply into
 * ApiJsonResponseShare and delivers it to the callback. Any exception turns into a same-typed
 * network-failure response handed to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseShare;

import java.util.HashMap;

class HomeShareThread extends Thread {
    private final String code;
    private final ResponseCallback callback;
    private final String sign;
    private final String type;
    final ApiClient service;

    /**
     * The argument order is type, code, sign. All three are Strings, so a call with two of them
     * swapped still compiles.
     */
    HomeShareThread(ApiClient service, String type, String code, String sign, ResponseCallback callback) {
        this.service = service;
        this.type = type;
        this.code = code;
        this.sign = sign;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.app.example/home/share";
            HashMap params = new HashMap<String, String>();
            // Values go in as given, null included; no emptiness check is made.
            params.put("type", type);
            params.put("code", code);
            params.put("sign", sign);
            Log.d(url, params.toString());
            String response = HttpUtils.postForm(url, params);
            Log.d(url, response);
            ApiJsonResponseShare result = new Gson().fromJson(response, ApiJsonResponseShare.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseShare("fail_network", "网络不给力"));
        }
    }
}
