/*
 * Posts an account, a password and four device fields to user/login over HTTPS on a worker thread.
 * The reply is parsed into ApiJsonResponseUser and delivered. Only the request log differs from
 * the other tasks: it is built from a copy of the form with the password key removed, while the
 * posted form keeps it.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

import java.util.HashMap;

class UserLoginTask extends Thread {
    private final String account;
    private final String password;
    private final LinkInfo deviceInfo;
    private final ResponseCallback callback;
    final ApiClient client;

    UserLoginTask(ApiClient client, String account, String password,
            LinkInfo deviceInfo, ResponseCallback callback) {
        this.client = client;
        this.account = account;
        this.password = password;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "https://api.service.example/user/login";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("account", account);
            params.put("password", password);
            // The four LinkInfo fields are posted under os, model, uuid and imei in this pairing.
            // A null deviceInfo throws here, before any request is made, and ends in the failure
            // path.
            params.put("os", deviceInfo.iconUrl);
            params.put("model", deviceInfo.subtitle);
            params.put("uuid", deviceInfo.linkUrl);
            params.put("imei", deviceInfo.title);
            // the password is kept out of the log
            HashMap<String, String> logged = new HashMap<String, String>(params);
            logged.remove("password");
            Log.d(action, logged.toString());
            // The untouched params map, password included, is what gets posted.
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseUser result = gson.fromJson(response,
                    ApiJsonResponseUser.class);
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback,
                    new ApiJsonResponseUser("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
