/*
 * Posts a phone number to home/invite on a background thread and parses the reply into an
 * ApiJsonResponse. run adds the phone to the form when one is given, logs the form, posts it and
 * hands the parsed result to the callback. Any exception produces a "fail_network" response
 * delivered through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class HomeInviteTask extends Thread {

    private final ApiClient apiClient;
    private final String phone;
    private final ResponseCallback callback;

    HomeInviteTask(ApiClient apiClient, String phone, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // A null phone is simply left out, so the form may be empty but the post still
            // happens.
            if (phone != null) {
                params.put("phone", phone);
            }

            String apiUrl = "http://api.dating.example/home/invite";
            // The outgoing form, including the phone number, is logged under the URL tag before
            // sending.
            Log.d(apiUrl, params.toString());
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Malformed JSON throws here and is handled by the catch instead of the callback.
            ApiJsonResponse apiJsonResponseUser = gson.fromJson(json, ApiJsonResponse.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseUser);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same response type as a success, built from the fixed code and message.
            ApiJsonResponse apiJsonResponseUser = new ApiJsonResponse("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseUser);
        }
    }

}
