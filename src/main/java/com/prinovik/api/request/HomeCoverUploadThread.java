/*
 * Uploads a cover choice as a multipart POST on a worker thread. A type field is always sent, plus
 * the cover either as a plain field or as a file part, chosen by type. The Gson-parsed
 * ApiJsonResponse goes to the callback, and any exception becomes a network-failure response
 * through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.io.File;
import java.util.HashMap;

class HomeCoverUploadThread extends Thread {
    private final String cover;
    private final ResponseCallback callback;
    private final String type;
    final ApiClient service;

    HomeCoverUploadThread(ApiClient service, String type, String cover, ResponseCallback callback) {
        this.service = service;
        this.type = type;
        this.cover = cover;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap params = new HashMap<String, String>();
            HashMap files = new HashMap<String, File>();
            String url = "http://api.app.example/home/cover";
            params.put("type", type);
            // a "sys" cover is sent by name, any other cover is uploaded as a file
            if("sys".equalsIgnoreCase(type)) {
                params.put("cover", cover);
            } else {
                // A null cover path makes new File throw NullPointerException, which is caught
                // below as a network failure.
                files.put("cover", new File(cover));
            }
            Log.d(url, params.toString());
            String response = HttpUtils.postMultipartFiles(url, params, files);
            Log.d(url, response);
            ApiJsonResponse result = new Gson().fromJson(response, ApiJsonResponse.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
