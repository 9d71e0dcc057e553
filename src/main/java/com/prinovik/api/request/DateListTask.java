/*
 * Runs on its own thread: builds the form for one page of the date list from the filter record,
 * posts it, parses the JSON into ApiJsonResponsePageMiyueList and hands that to the callback. Any
 * exception on the way becomes a fail_network response delivered through the ApiClient, so the
 * callback gets one answer either way.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.android.model.MediaRecord;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageMiyueList;

import java.util.HashMap;

/**
 * One page of the dates others published, as the date screen's filter asks: the record's path is
 * the publisher's gender ("" for both), timestamp the city id and size the district id (-1 for
 * any), title the order ("distance", "gold" or "date").
 */
class DateListTask extends Thread {

    private final ApiClient apiClient;
    private final MediaRecord filter;
    private final int page;
    private final ResponseCallback callback;

    DateListTask(ApiClient apiClient, MediaRecord filter, int page, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.filter = filter;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // Each filter field is sent only when set: an empty path, a city of 0, a district of 0
            // or -1 and a null title are left out of the form.
            if (filter.path != null && filter.path.length() > 0) {
                params.put("gender", filter.path);
            }
            if (filter.timestamp > 0) {
                params.put("city", String.valueOf(filter.timestamp));
            }
            if (filter.size > 0) {
                params.put("district", String.valueOf(filter.size));
            }
            if (filter.title != null) {
                params.put("order", filter.title);
            }
            // p is always sent, with page passed through unchanged.
            params.put("p", String.valueOf(page));

            String apiUrl = "http://api.dating.example/date/lists";
            Log.d(apiUrl, params.toString());
            String json = HttpUtils.postForm(apiUrl, params);
            Log.d(apiUrl, json);

            // A Gson parse error is a runtime exception, so it also lands in the catch and reaches
            // the callback as a network failure.
            ApiJsonResponsePageMiyueList response = new Gson().fromJson(json, ApiJsonResponsePageMiyueList.class);
            if (callback != null) {
                callback.deliver(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the success path, this delivery goes through apiClient.deliver.
            apiClient.deliver(callback, new ApiJsonResponsePageMiyueList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
