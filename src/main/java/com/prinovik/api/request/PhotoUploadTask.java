/*
 * Uploads one photo from a local path as a multipart request to the photo upload endpoint, with an
 * optional title as a text part, on a worker thread. The reply is parsed as
 * ApiJsonResponsePhotoUpload. On success it goes to the callback directly, and on any exception a
 * fail_network result goes through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePhotoUpload;

import java.io.File;
import java.util.HashMap;
import org.common.lang.util.StringUtils;

class PhotoUploadTask extends Thread {
    final ApiClient api;
    private final String photoPath;
    private final String title;
    private final ResponseCallback callback;

    PhotoUploadTask(ApiClient api, String photoPath, String title, ResponseCallback callback) {
        this.api = api;
        this.photoPath = photoPath;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Files and text fields travel in separate maps, and postMultipartFiles takes the text
            // map first and the file map second.
            HashMap<String, File> files = new HashMap<>();
            HashMap<String, String> text = new HashMap<>();
            // A null photoPath throws here, so the caller gets fail_network and nothing is
            // uploaded.
            files.put("photo", new File(photoPath));
            // The title is optional
            if (!StringUtils.isEmpty(title)) {
                text.put("title", title);
            }
            // File.toString gives the path, so the log shows the local photo path and the title,
            // if one was given.
            Log.d("http://api.service.example/photo/upload", files.toString() + "," + text.toString());
            String json = HttpUtils.postMultipartFiles("http://api.service.example/photo/upload", text, files);
            Log.d("http://api.service.example/photo/upload", json);
            ApiJsonResponsePhotoUpload response = new Gson().fromJson(json, ApiJsonResponsePhotoUpload.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponsePhotoUpload("fail_network", "网络不给力"));
        }
    }
}
