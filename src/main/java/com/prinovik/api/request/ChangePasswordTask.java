/*
 * Submits an old password, a new one and its retyped copy to the password endpoint from a worker
 * thread, and parses the reply as ApiJsonResponseXmppUser. Each value first passes through
 * ApiClient.encodePassword, so the form carries only the encoded text. The two new values are sent
 * separately and are not compared here. Success goes straight to the callback, and any exception
 * becomes a fail_network result handed to ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseXmppUser;

import java.util.HashMap;

class ChangePasswordTask extends Thread {

    final ApiClient api;
    private final String oldPassword;
    private final String password;
    private final String rePassword;
    /**
     * May be null; a successful reply is then discarded.
     */
    private final ResponseCallback callback;

    ChangePasswordTask(ApiClient api, String oldPassword, String password, String rePassword, ResponseCallback callback) {
        this.api = api;
        this.oldPassword = oldPassword;
        this.password = password;
        this.rePassword = rePassword;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("oldpassword", ApiClient.encodePassword(oldPassword));
            params.put("password", ApiClient.encodePassword(password));
            params.put("repassword", ApiClient.encodePassword(rePassword));
            // Only the parameter names are logged, the values are password data
            Log.d("http://api.service.example/home/password", params.keySet().toString());
            String json = HttpUtils.postForm("https://api.service.example/home/password", params);
            Log.d("http://api.service.example/home/password", json);
            ApiJsonResponseXmppUser response = new Gson().fromJson(json, ApiJsonResponseXmppUser.class);
            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // An exception from encodePassword also ends here, before any request has been made.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseXmppUser("fail_network", "网络不给力"));
        }
    }
}
