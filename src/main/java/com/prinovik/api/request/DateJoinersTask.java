/*
 * Asks date/joiners for the users attached to a date on a background thread and parses the reply
 * into an ApiJsonResponseUserList. run builds the form from the stored date id, posts it and
 * passes the parsed list to the callback. Any exception, including a parse failure, produces a
 * "fail_network" list response sent through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

import java.util.HashMap;

class DateJoinersTask extends Thread {

    private final ApiClient apiClient;
    private final Long dateId;
    private final ResponseCallback callback;

    DateJoinersTask(ApiClient apiClient, Long dateId, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.dateId = dateId;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // A null dateId leaves the form empty, but the request is still sent.
            if (dateId != null) {
                params.put("dateid", dateId.toString());
            }

            String apiUrl = "http://api.dating.example/date/joiners";
            // The URL serves as the log tag, so request and reply lines for this endpoint appear
            // together.
            Log.d(apiUrl, params.toString());
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Gson throws on malformed JSON, which sends control to the catch instead of the
            // callback.
            ApiJsonResponseUserList apiJsonResponseUserList = gson.fromJson(json, ApiJsonResponseUserList.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseUserList);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same list type as a success, carrying only the fixed failure code and message.
            ApiJsonResponseUserList apiJsonResponseUserList = new ApiJsonResponseUserList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseUserList);
        }
    }

}
