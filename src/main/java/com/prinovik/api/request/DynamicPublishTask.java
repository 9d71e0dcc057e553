/*
 * Publishes a dynamic with text and optional images to dynamic/publish on a background thread,
 * using a multipart post, and parses the reply into an ApiJsonResponse. run turns each image path
 * into a File and sends the list under the part name "images" alongside the content field. The
 * parsed reply goes to the callback on this thread. Any exception yields a "fail_network" response
 * through ApiClient.deliver.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class DynamicPublishTask extends Thread {

    private final ApiClient apiClient;
    private final String content;
    /**
     * Raw list of path strings: each element is cast to String in run, so a non-String element
     * throws and ends in the failure reply.
     */
    private final List imagePaths;
    private final ResponseCallback callback;

    DynamicPublishTask(ApiClient apiClient, String content, List imagePaths, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.content = content;
        this.imagePaths = imagePaths;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("content", content);

            // A null or empty path list leaves this list empty, and the multipart post is still
            // sent with only the text.
            List<File> fileList = new ArrayList<File>();
            if (imagePaths != null && imagePaths.size() > 0) {
                for (int index = 0; index < imagePaths.size(); index++) {
                    String imgPath = (String) imagePaths.get(index);
                    // Only a File object is created from the path; it is not checked for existence
                    // here.
                    fileList.add(new File(imgPath));
                }
            }

            String apiUrl = "http://api.dating.example/dynamic/publish";
            // The images go under the fixed part name "images", one entry per path in list order.
            String json = HttpUtils.postMultipartFileList(apiUrl, params, "images", fileList);
            Log.d(apiUrl, json);

            Gson gson = new Gson();
            ApiJsonResponse apiJsonResponse = gson.fromJson(json, ApiJsonResponse.class);
            if (callback != null) {
                callback.deliver(apiJsonResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Same response type as a success, carrying the fixed failure code and message.
            ApiJsonResponse apiJsonResponse = new ApiJsonResponse("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b");
            apiClient.deliver(callback, apiJsonResponse);
        }
    }

}
