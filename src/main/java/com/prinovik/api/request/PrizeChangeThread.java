/*
 * Redeems one prize by posting its pid to the prize change endpoint on a background thread and
 * delivering the parsed ApiJsonResponseReward, or a fail_network reward response when anything
 * throws.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

import java.util.HashMap;

/**
 * 兑换奖品
 */
class PrizeChangeThread extends Thread {

    private final Long pid;
    private final ResponseCallback callback;
    final ApiClient client;

    PrizeChangeThread(ApiClient client, Long pid, ResponseCallback callback) {
        this.client = client;
        this.pid = pid;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> param = new HashMap<String, String>();
            // A null pid throws here, inside the try, so the caller gets the fail_network response
            // instead of an exception on its own thread.
            param.put("pid",pid.toString());

            String url = "http://api.service.example/prize/change";
            String response = HttpUtils.postForm(url, param);
            Log.d(url, response);
            ApiJsonResponseReward adList = new Gson().fromJson(response, ApiJsonResponseReward.class);
            if (callback!= null) {
                callback.deliver(adList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.deliver(new ApiJsonResponseReward("fail_network", "网络不给力"));
            }
        }
    }

}
