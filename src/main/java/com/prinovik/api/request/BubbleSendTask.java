/*
 * Publishes a bubble on a worker thread. run() copies the BubbleInfo fields into form fields,
 * attaches an optional photo file and sends everything as a multipart post, then delivers the
 * parsed ApiJsonResponseBubbleSend. The distance, gender, age and gid fields are built exactly as
 * in the budget query. Any exception, including one from the photo or from bad JSON, ends in a
 * fail_network result through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBubbleSend;
import com.prinovik.api.dto.BubbleInfo;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import org.common.lib.date.DateUtils;

class BubbleSendTask extends Thread {
    private final BubbleInfo info;
    private final ResponseCallback callback;
    final ApiClient client;

    BubbleSendTask(ApiClient client, final BubbleInfo info,
            final ResponseCallback callback) {
        this.client = client;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/bubble/send";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type", info.getType());
            params.put("content", info.getContent());
            // Distances are scaled by 1000 as in the budget task, so 5 becomes "5000".
            params.put("distance1", String.valueOf(info.getDistance1() * 1000));
            params.put("distance2", String.valueOf(info.getDistance2() * 1000));
            // Negative gender is left out, and so is a gid of 0 or less further down.
            if (info.getGender() >= 0) {
                params.put("gender", String.valueOf(info.getGender()));
            }
            params.put("age1", String.valueOf(info.getAge1()));
            params.put("age2", String.valueOf(info.getAge2()));
            // getAppointment is handed to the Date(long) constructor, which reads it as
            // milliseconds since the epoch, and is then formatted with the pattern yyyy-MM-dd
            // HH:mm:ss.
            params.put("appointment", DateUtils.format(
                    new Date(info.getAppointment()), "yyyy-MM-dd HH:mm:ss"));
            if (info.getGid() > 0) {
                params.put("gid", String.valueOf(info.getGid()));
            }
            // The file map may stay empty, and the request is still sent through the multipart
            // call.
            HashMap<String, File> files = new HashMap<String, File>();
            if (info.getPhoto() != null) {
                // Only the path is wrapped here, and whether the file exists is not checked before
                // the upload call.
                files.put("photo", new File(info.getPhoto()));
            }
            // Only the text fields are logged, not the file map.
            Log.d(action, params.toString());
            String response = HttpUtils.postMultipartFiles(action, params,
                    files);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseBubbleSend result = gson.fromJson(response,
                    ApiJsonResponseBubbleSend.class);
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseBubbleSend(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
