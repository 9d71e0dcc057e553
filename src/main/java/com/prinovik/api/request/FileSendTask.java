/*
 * Uploads one file from a local path as a multipart request to the file send endpoint on the chat
 * host, together with a uid and a type, and parses the reply as ApiJsonResponseMedia. It runs on
 * its own thread once started. The result reaches the callback directly on success and through
 * ApiClient.deliver on failure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMedia;

import java.io.File;
import java.util.HashMap;

class FileSendTask extends Thread {
    final ApiClient api;
    private final long uid;
    private final String type;
    private final String filePath;
    private final ResponseCallback callback;

    FileSendTask(ApiClient api, long uid, String type, String filePath, ResponseCallback callback) {
        this.api = api;
        this.uid = uid;
        this.type = type;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            // String.valueOf turns a null type into the text null, so the type field is always
            // present in the form.
            params.put("type", String.valueOf(type));
            HashMap<String, File> files = new HashMap<>();
            // A null filePath makes the File constructor throw NullPointerException, which is
            // reported as fail_network with no request sent.
            files.put("file", new File(filePath));
            Log.d("http://chat.service.example/file/send", params.toString());
            String json = HttpUtils.postMultipartFiles("http://chat.service.example/file/send", params, files);
            Log.d("http://chat.service.example/file/send", json);
            ApiJsonResponseMedia response = new Gson().fromJson(json, ApiJsonResponseMedia.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Parse errors and exceptions from the callback are reported the same way as network
            // errors.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponseMedia("fail_network", "网络不给力"));
        }
    }
}
