/*
 * Posts a caller-supplied parameter map as a form to the ask/valid endpoint on a background thread
 * and parses the reply into an ApiJsonResponse. The constructor only stores the client, the raw
 * map and the callback; all network work happens in run once the thread is started. A parsed reply
 * goes straight to the callback on this worker thread. Any exception instead builds a
 * "fail_network" response and hands it to ApiClient.deliver.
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

class AskValidTask extends Thread {

    private final ApiClient apiClient;
    /**
     * Raw map: run casts every key and value to String, so a non-String entry throws
     * ClassCastException and ends in the fail_network reply.
     */
    private final HashMap params;
    private final ResponseCallback callback;

    AskValidTask(ApiClient apiClient, HashMap params, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            // A separate filtered copy is built, so the caller's map is never modified.
            HashMap<String, String> apiParams = new HashMap<String, String>();
            Set<Map.Entry> entrySet = params.entrySet();
            for (Map.Entry entry : entrySet) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                // only entries with both a key and a value are sent
                if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
                    apiParams.put(key, value);
                }
            }

            String apiUrl = "http://api.dating.example/ask/valid";
            // The URL doubles as the log tag; the outgoing parameters are logged before the post
            // and the raw reply after it.
            Log.d(apiUrl, apiParams.toString());
            String json = HttpUtils.postForm(apiUrl, apiParams);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            // Malformed JSON makes Gson throw, which drops into the catch below instead of
            // reaching the callback.
            ApiJsonResponse apiJsonResponse = gson.fromJson(json, ApiJsonResponse.class);
            if (callback != null) {
                callback.deliver(apiJsonResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Failure reply with the fixed code "fail_network" and a fixed message, in the same
            // response type as a success.
            ApiJsonResponse apiJsonResponse = new ApiJsonResponse("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponse);
        }
    }

}
