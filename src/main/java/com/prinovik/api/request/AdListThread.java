/*
 * Fetches an advertisement list on a background thread: run picks one of three endpoints from
 * type, posts an empty form through HttpUtils, parses the body with Gson into
 * ApiJsonResponseAdList and hands it to the callback on this worker thread. Any exception is
 * turned into a fail_network response instead, so a non-null callback receives a result either
 * way.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseAdList;

import java.util.HashMap;

/**
 * 获取广告列表
 */
class AdListThread extends Thread {

    private final String type;
    private final ResponseCallback callback;
    final ApiClient client;

    AdListThread(ApiClient client, String type, ResponseCallback callback) {
        this.client = client;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String url = "http://api.service.example/ad/index";
            // Matching ignores case, so "Near" selects the near endpoint. Any other value keeps
            // the index URL set above, and a null type throws here and ends in the catch branch.
            if (type.equalsIgnoreCase("index")){
                url = "http://api.service.example/ad/index";
            }else if (type.equalsIgnoreCase("near")){
                url = "http://api.service.example/ad/near";
            }else if (type.equalsIgnoreCase("date")){
                url = "http://api.service.example/ad/date";
            }

            String response = HttpUtils.postForm(url, (HashMap<String, String>) null);
            Log.d(url, response);
            ApiJsonResponseAdList adList = new Gson().fromJson(response, ApiJsonResponseAdList.class);
            if (callback!= null) {
                callback.deliver(adList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.deliver(new ApiJsonResponseAdList("fail_network", "网络不给力"));
            }
        }
    }

}
