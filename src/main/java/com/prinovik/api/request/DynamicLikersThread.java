/*
 * Fetches one page of users who liked a dynamic. run builds a form with p, plus limit and did when
 * they are positive, posts it to the likers endpoint, parses the body into
 * ApiJsonResponsePageUserList and delivers it on this worker thread. Failures of any kind reach
 * the callback as a fail_network response.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

import java.util.HashMap;

/**
 * 动态点赞用户列表
 */
class DynamicLikersThread extends Thread {

    private final int page;
    private final int limit;
    private final long dynamicId;
    final ApiClient client;
    private final ResponseCallback callback;


    DynamicLikersThread(ApiClient client, int page,int limit, long dynamicId, ResponseCallback callback) {
        this.client = client;
        this.page = page;
        this.limit = limit;
        this.dynamicId = dynamicId;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("p", String.valueOf(page));

            // Zero or negative values are omitted rather than sent; for example page 1, limit 0
            // and dynamicId 7 give {p=1, did=7}. p is always included.
            if (limit>0){
                params.put("limit", String.valueOf(limit));
            }
            if (this.dynamicId > 0){
                params.put("did", String.valueOf(this.dynamicId));
            }

            Log.d("http://api.service.example/dynamic/likers",params.toString());

            String response =HttpUtils.postForm("http://api.service.example/dynamic/likers", params);
            Log.d("http://api.service.example/dynamic/likers", response);

            ApiJsonResponsePageUserList data = new Gson().fromJson(response, ApiJsonResponsePageUserList.class);
            if (callback != null) {
                callback.deliver(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.deliver(new ApiJsonResponsePageUserList("fail_network", "网络不给力"));
            }
        }
    }
}
