/*
 * Posts one bubble id and one user id to bubble/confirm on a worker thread. It then parses the
 * reply into ApiJsonResponseBubbleConfirm and passes it to the callback. Anything that throws
 * inside the try, including a Gson parse error or the callback, becomes a fail_network response
 * handed to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBubbleConfirm;

import java.util.HashMap;

class BubbleConfirmTask extends Thread {
    private final long bubbleId;
    private final long userId;
    private final ResponseCallback callback;
    final ApiClient client;

    BubbleConfirmTask(ApiClient client, final long bubbleId, final long userId,
            final ResponseCallback callback) {
        this.client = client;
        this.bubbleId = bubbleId;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/bubble/confirm";
            HashMap<String, String> params = new HashMap<String, String>();
            // Both ids go out as decimal strings with no range check, so 0 or a negative id is
            // posted as it is.
            params.put("bid", String.valueOf(bubbleId));
            params.put("uid", String.valueOf(userId));
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseBubbleConfirm result = gson.fromJson(response,
                    ApiJsonResponseBubbleConfirm.class);
            // With no callback the parsed result is dropped, yet the failure path below still
            // passes that null callback to deliverFailure.
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseBubbleConfirm(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
