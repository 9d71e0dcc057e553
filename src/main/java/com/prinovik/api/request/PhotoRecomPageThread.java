/*
 * Loads one page of recommended photos from photo/recom/v/2 and delivers it parsed as
 * ApiJsonResponsePhotoRecomList. run() sends only the page number, parses the reply and hands it
 * to the callback. Any exception produces a fail_network response of the same list type through
 * the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePhotoRecomList;

import java.util.HashMap;

class PhotoRecomPageThread extends Thread {

	final ApiClient client;
	private final int page;
	private final ResponseCallback callback;
	
	PhotoRecomPageThread(ApiClient client, int page, ResponseCallback callback) {
		this.client = client;
		this.page = page;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// The only parameter, always present. A page of 1 posts p=1.
			map.put("p", String.valueOf(page));
			Log.d("http://api.service.example/photo/recom/v/2", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/photo/recom/v/2", map);
			Log.d("http://api.service.example/photo/recom/v/2", content);
			ApiJsonResponsePhotoRecomList json = new Gson().fromJson(content, ApiJsonResponsePhotoRecomList.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Same response type as PhotoRecommendThread, so both can share one callback handler.
			client.deliverJsonResponse(callback, new ApiJsonResponsePhotoRecomList("fail_network", "网络不给力"));
		}
	}
}
