/*
 * Uploads one local file as a multipart POST on a worker thread, parses the JSON reply into
 * ApiJsonResponse and delivers it to the callback. When any step throws, a network-failure
 * response goes via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.io.File;
import java.util.HashMap;

class HomePhotoUploadThread extends Thread {
    private final ResponseCallback callback;
    private final String photoPath;
    final ApiClient service;

    HomePhotoUploadThread(ApiClient service, String photoPath, ResponseCallback callback) {
        this.service = service;
        this.photoPath = photoPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap files = new HashMap<String, File>();
            String url = "http://api.app.example/home/photo";
            // The file is sent under the part name photo; a null path throws here and is reported
            // as a network failure.
            files.put("photo", new File(photoPath));
            Log.d(url, files.toString());
            // No plain form fields go with the file, so null is passed in their place.
            String response = HttpUtils.postMultipartFiles(url, null, files);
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
