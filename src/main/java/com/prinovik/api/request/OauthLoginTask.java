/*
 * Posts an oauth value and an openId, plus four device fields taken from a LinkInfo, to the oauth
 * login endpoint on a worker thread, and parses the reply as ApiJsonResponseUser. The form is
 * fully built before the request is made. Success reaches the callback directly, and any
 * exception, including one raised while reading device, becomes fail_network through
 * ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

import java.util.HashMap;

class OauthLoginTask extends Thread {
    final ApiClient api;
    private final String oauth;
    private final String openId;
    /**
     * Must be non-null: a null device throws while the form is built, and the caller then gets
     * fail_network without any request having been made.
     */
    private final LinkInfo device;
    private final ResponseCallback callback;

    OauthLoginTask(ApiClient api, String oauth, String openId, LinkInfo device, ResponseCallback callback) {
        this.api = api;
        this.oauth = oauth;
        this.openId = openId;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("oauth", oauth);
            params.put("openid", openId);
            // HashMap accepts null values, so a LinkInfo field that is null is placed in the form
            // map without an error at this point.
            params.put("os", device.iconUrl);
            params.put("model", device.subtitle);
            params.put("uuid", device.linkUrl);
            params.put("imei", device.title);

            Log.d("http://api.service.example/oauth/login", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/oauth/login", params);
            Log.d("http://api.service.example/oauth/login", json);
            ApiJsonResponseUser response = new Gson().fromJson(json, ApiJsonResponseUser.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Parse errors and exceptions from the callback are reported as fail_network too.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseUser("fail_network", "网络不给力"));
        }
    }
}
