/*
 * Loads the prize list on a background thread by posting a form with no fields, parsing the reply
 * into ApiJsonResponsePrizeList and delivering it; any exception delivers a fail_network list
 * instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePrizeList;

import java.util.HashMap;

/**
 * 获取奖品列表
 */
class PrizeListThread extends Thread {

    private final ResponseCallback callback;
    final ApiClient client;

    PrizeListThread(ApiClient client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.service.example/prize/index";
            // The null is cast to HashMap so the call binds to the postForm variant taking a map,
            // and no parameters are sent.
            String response = HttpUtils.postForm(url, (HashMap<String, String>) null);
            Log.d(url, response);
            ApiJsonResponsePrizeList adList = new Gson().fromJson(response, ApiJsonResponsePrizeList.class);
            if (callback!= null) {
                callback.deliver(adList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.deliver(new ApiJsonResponsePrizeList("fail_network", "网络不给力"));
            }
        }
    }

}
