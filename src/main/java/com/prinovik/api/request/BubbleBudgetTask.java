/*
 * Runs one bubble budget query on its own thread. run() turns the BubbleInfo filters into form
 * fields, posts them, parses the JSON reply with Gson into ApiJsonResponseBubbleBudget and hands
 * it to the callback. Any exception on the way, whether from posting, parsing or the callback
 * itself, is caught and sent to ApiClient.deliverFailure as a fail_network response with a fixed
 * message.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBubbleBudget;
import com.prinovik.api.dto.BubbleInfo;

import java.util.HashMap;

class BubbleBudgetTask extends Thread {
    private final BubbleInfo info;
    private final ResponseCallback callback;
    final ApiClient client;

    BubbleBudgetTask(ApiClient client, final BubbleInfo info, final ResponseCallback callback) {
        this.client = client;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so this call does nothing and the body below is
        // all the thread runs.
        super.run();
        try {
            String action = "http://api.service.example/bubble/budget";
            HashMap<String, String> params = new HashMap<String, String>();
            // Both distances are multiplied by 1000 before sending, so a getter value of 3 goes
            // out as "3000".
            params.put("distance1", String.valueOf(info.getDistance1() * 1000));
            params.put("distance2", String.valueOf(info.getDistance2() * 1000));
            // A negative gender leaves the field out of the form, while 0 and above are sent.
            if (info.getGender() >= 0) {
                params.put("gender", String.valueOf(info.getGender()));
            }
            params.put("age1", String.valueOf(info.getAge1()));
            params.put("age2", String.valueOf(info.getAge2()));
            // A gid of 0 or less is left out of the form.
            if (info.getGid() > 0) {
                params.put("gid", String.valueOf(info.getGid()));
            }
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseBubbleBudget result = gson.fromJson(response, ApiJsonResponseBubbleBudget.class);
            // deliver runs inside the try, so an exception it throws also reaches the catch and
            // leads to a failure delivery as well.
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseBubbleBudget("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
