/*
 * Fetches dynamics from dynamic/view on a background thread and parses them into an
 * ApiJsonResponseDynamicInfoList. Unlike its siblings, this task takes the user id as a String and
 * the dynamic id as a primitive long. run turns them into a form whose fields depend on the
 * dynamic id value. It then posts the form and passes the parsed list to the callback. Any
 * exception produces a "fail_network" list response via ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

import java.util.HashMap;

class DynamicViewTask extends Thread {

    private final ApiClient apiClient;
    private final String userId;
    private final long dynamicId;
    private final int limit;
    private final ResponseCallback callback;

    DynamicViewTask(ApiClient apiClient, String userId, long dynamicId, int limit, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.userId = userId;
        this.dynamicId = dynamicId;
        this.limit = limit;

        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // uid is always sent; a null userId does not throw, because String.valueOf turns it
            // into the text "null".
            params.put("uid", String.valueOf(userId));
            // id is sent only for a positive dynamicId; for example, 0 posts only uid and limit,
            // while 42 also posts "id"="42".
            if (dynamicId > 0) {
                params.put("id", String.valueOf(dynamicId));
            }
            // The limit is always present and is not range-checked.
            params.put("limit", String.valueOf(limit));

            String apiUrl = "http://api.dating.example/dynamic/view";
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            ApiJsonResponseDynamicInfoList apiJsonResponseDynamicInfoList = gson.fromJson(json, ApiJsonResponseDynamicInfoList.class);
            if (callback != null) {
                callback.deliver(apiJsonResponseDynamicInfoList);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same list type as a success, carrying only the fixed failure code and message.
            ApiJsonResponseDynamicInfoList apiJsonResponseDynamicInfoList = new ApiJsonResponseDynamicInfoList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponseDynamicInfoList);
        }
    }

}
