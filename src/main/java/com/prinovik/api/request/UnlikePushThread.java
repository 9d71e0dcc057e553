/*
 * Sends a uid to unlike/push/v/2 and delivers the parsed ApiJsonResponse. run() builds a one-field
 * form, posts it, parses the reply and hands it to the callback. Any exception sends a
 * fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;
import org.common.lang.util.StringUtils;

class UnlikePushThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;
	
	/**
	 * A primitive long, so it can never be null. Zero is a possible value.
	 */
	private final long uid;
	
	UnlikePushThread(ApiClient client, long uid, ResponseCallback callback) {
		this.client = client;
		this.uid = uid;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// String.valueOf of a long always yields digits, never an empty string, so this test
			// always passes. For example, uid 0 is posted as uid=0.
			if (!StringUtils.isEmpty(String.valueOf(uid))) {
				map.put("uid",String.valueOf(uid));
			}
			Log.d("http://api.service.example/unlike/push/v/2", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/unlike/push/v/2", map);
			Log.d("http://api.service.example/unlike/push/v/2", content);
			// A reply that is not valid JSON throws here and lands in the catch.
			ApiJsonResponse json = new Gson().fromJson(content, ApiJsonResponse.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
}
