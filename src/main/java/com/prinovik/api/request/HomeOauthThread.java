/*
 * Sends an oauth value and an openid as form fields on a worker thread, parses the JSON reply into
 * ApiJsonResponse and delivers it. If building, sending, logging or parsing throws, a
 * network-failure response goes to ApiClient.deliverFailure instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class HomeOauthThread extends Thread {
    private final ResponseCallback callback;
    private final String oauth;
    private final String openId;
    final ApiClient service;

    HomeOauthThread(ApiClient service, String oauth, String openId, ResponseCallback callback) {
        this.service = service;
        this.oauth = oauth;
        this.openId = openId;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap stringStringHashMap = new HashMap<String, String>();
            stringStringHashMap.put("oauth", oauth);
            // The form key is lowercase openid while the Java field is openId; renaming the field
            // must not change this key.
            stringStringHashMap.put("openid", openId);
            String url = "http://api.app.example/home/oauth";
            // Both values, openid included, are written to the debug log with the URL as tag.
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
