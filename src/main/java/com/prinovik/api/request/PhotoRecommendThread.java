/*
 * Loads the photo/recommy/v/2 recommendation list with no parameters and delivers it as
 * ApiJsonResponsePhotoRecomList. run() posts a null form, parses the reply and calls the callback.
 * Any exception becomes a fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePhotoRecomList;

import java.util.HashMap;

class PhotoRecommendThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;
	
	PhotoRecommendThread(ApiClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			// The cast types the null form argument, so no map is built for this parameterless
			// request.
			String content = HttpUtils.postForm("http://api.service.example/photo/recommy/v/2", (HashMap<String, String>) null);
			Log.d("http://api.service.example/photo/recommy/v/2", content);
			ApiJsonResponsePhotoRecomList json = new Gson().fromJson(content, ApiJsonResponsePhotoRecomList.class);
			// The callback is optional on success; the failure path passes it to the client
			// regardless.
			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponsePhotoRecomList("fail_network", "网络不给力"));
		}
	}
}
