/*
 * Requests one page as a form POST on a worker thread, parses the reply into
 * ApiJsonResponseNoticeList and delivers it. When any step throws, a same-typed network-failure
 * response goes via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseNoticeList;

import java.util.HashMap;

class NoticeListThread extends Thread {
    private final ResponseCallback callback;
    private final int page;
    final ApiClient service;

    NoticeListThread(ApiClient service, int page, ResponseCallback callback) {
        this.service = service;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap params =  new HashMap<String, String>();
            // The page number goes as decimal text under key p; for example, page 2 becomes p=2.
            // No range check is made, so 0 or negative values are sent as they are.
            params.put("p", String.valueOf(page));
            String url = "http://api.app.example/notice/index";
            Log.d(url, params.toString());
            String response = HttpUtils.postForm(url, params);
            Log.d(url, response);
            ApiJsonResponseNoticeList result = new Gson().fromJson(response, ApiJsonResponseNoticeList.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseNoticeList("fail_network", "网络不给力"));
        }
    }
}
