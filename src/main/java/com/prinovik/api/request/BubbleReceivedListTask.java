/*
 * Fetches one page from bubble/receiverd on its own thread. It posts the page number as field p,
 * parses the reply into ApiJsonResponseBubbleList and delivers it. The sent-list task returns the
 * same type, so callers can tell the two results apart only by which task they started.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBubbleList;

import java.util.HashMap;

class BubbleReceivedListTask extends Thread {
    private final int page;
    private final ResponseCallback callback;
    final ApiClient client;

    BubbleReceivedListTask(ApiClient client, int page,
            ResponseCallback callback) {
        this.client = client;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/bubble/receiverd";
            HashMap<String, String> params = new HashMap<String, String>();
            // The page number is posted unchanged, and no lower bound is enforced here.
            params.put("p", String.valueOf(page));
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            // Each run builds its own Gson, so tasks running at the same time share no parser
            // state.
            Gson gson = new Gson();
            ApiJsonResponseBubbleList result = gson.fromJson(response,
                    ApiJsonResponseBubbleList.class);
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseBubbleList(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
