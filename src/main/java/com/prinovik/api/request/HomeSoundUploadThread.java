/*
 * Uploads one local file as a multipart POST on a worker thread, parses the reply into
 * ApiJsonResponseHomeSound and delivers it. When anything throws, a same-typed network-failure
 * response goes through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHomeSound;

import java.io.File;
import java.util.HashMap;

class HomeSoundUploadThread extends Thread {
    private final ResponseCallback callback;
    private final String soundPath;
    final ApiClient service;

    HomeSoundUploadThread(ApiClient service, String soundPath, ResponseCallback callback) {
        this.service = service;
        this.soundPath = soundPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap files = new HashMap<String, File>();
            String url = "http://api.app.example/home/sound";
            // The part name is sound. A null soundPath throws NullPointerException here, which the
            // catch reports as a network failure.
            files.put("sound", new File(soundPath));
            Log.d(url, files.toString());
            // Only the file part is sent; the form-field map is null.
            String response = HttpUtils.postMultipartFiles(url, null, files);
            Log.d(url, response);
            ApiJsonResponseHomeSound result = new Gson().fromJson(response, ApiJsonResponseHomeSound.class);
            if(callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.deliverFailure(callback, new ApiJsonResponseHomeSound("fail_network", "网络不给力"));
        }
    }
}
