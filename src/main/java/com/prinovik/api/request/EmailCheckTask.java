/*
 * Posts an email address, a type and a code to email/check over HTTPS on a worker thread. The
 * reply is parsed into the generic ApiJsonResponse and given to the callback. It sends the same
 * email and type fields as the email send task, plus the code.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class EmailCheckTask extends Thread {
    private final String email;
    private final String type;
    private final String code;
    private final ResponseCallback callback;
    final ApiClient client;

    EmailCheckTask(ApiClient client, final String email, final String type,
            final String code, final ResponseCallback callback) {
        this.client = client;
        this.email = email;
        this.type = type;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "https://api.service.example/email/check";
            HashMap<String, String> params = new HashMap<String, String>();
            // All three values go into the map as given, with no emptiness check here.
            params.put("email", email);
            params.put("type", type);
            params.put("code", code);
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponse result = gson.fromJson(response,
                    ApiJsonResponse.class);
            // A null callback means a successful result is discarded.
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network and parse failures both end here and are reported under the same
            // fail_network code with one fixed message, so callers cannot tell them apart.
            ApiClient.deliverFailure(client, callback,
                    new ApiJsonResponse("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
