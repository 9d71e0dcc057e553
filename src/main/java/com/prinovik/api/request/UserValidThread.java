/*
 * Filters a caller-supplied map down to entries with non-empty String keys and values, posts them
 * as a form on a worker thread, and delivers the Gson-parsed ApiJsonResponse to the callback. Any
 * exception, from a bad map entry through to the network or parsing, becomes a network-failure
 * response passed to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.common.lang.util.StringUtils;

class UserValidThread extends Thread {
    private final ResponseCallback callback;
    /**
     * A raw HashMap stored by reference; its entries are read only when run executes.
     */
    private final HashMap params;
    final ApiClient service;

    UserValidThread(ApiClient service, HashMap params, ResponseCallback callback) {
        this.service = service;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap stringStringHashMap = new HashMap<String, String>();
            // only entries with both a key and a value are sent
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                // Keys and values must be Strings, since any other type throws ClassCastException,
                // which the catch reports as a network failure. For example, {a=1, b=""} sends
                // only a=1.
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
                    stringStringHashMap.put(key, value);
                }
            }
            String url = "http://api.app.example/user/valid";
            Log.d(url, stringStringHashMap.toString());
            String response = HttpUtils.postForm(url, stringStringHashMap);
            Log.d(url, response);
            ApiJsonResponse result = new Gson().fromJson(response, ApiJsonResponse.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
