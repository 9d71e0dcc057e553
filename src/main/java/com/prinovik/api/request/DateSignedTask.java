/*
 * Fetches one page of date entries from date/signed on a background thread and parses it into an
 * ApiJsonResponsePageMiyueList. Stored constructor values are read only in run. run posts them as
 * a form, parses the JSON reply and hands it to the callback on the worker thread. Exceptions are
 * turned into a "fail_network" page response and delivered through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageMiyueList;

import java.util.HashMap;

class DateSignedTask extends Thread {

    private final ApiClient apiClient;
    private final Long userId;
    private final int page;
    private final ResponseCallback callback;

    DateSignedTask(ApiClient apiClient, Long userId, int page, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.userId = userId;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // A null userId omits uid instead of failing, so the request is still made.
            if (userId != null) {
                params.put("uid", userId.toString());
            }
            // The page is sent unchecked; for example, page 0 becomes "p"="0" and the server
            // decides what that means.
            params.put("p", String.valueOf(page));

            String apiUrl = "http://api.dating.example/date/signed";
            Log.d(apiUrl, params.toString());
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Malformed JSON throws here and is handled by the catch instead of the callback.
            ApiJsonResponsePageMiyueList apiJsonResponsePageMiyueList = gson.fromJson(json, ApiJsonResponsePageMiyueList.class);
            if (callback != null) {
                callback.deliver(apiJsonResponsePageMiyueList);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same page type as a success, built only from the fixed code and message.
            ApiJsonResponsePageMiyueList apiJsonResponsePageMiyueList = new ApiJsonResponsePageMiyueList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponsePageMiyueList);
        }
    }

}
