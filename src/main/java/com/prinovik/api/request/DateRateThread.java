/*
 * Submits a rating for a user on a date to date/rate and delivers the parsed ApiJsonResponse. The
 * constructor holds the ids, optional text and a numeric result. run() posts them as a form,
 * parses the reply with Gson and hands the result to the callback. Any exception becomes a
 * fail_network response sent through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class DateRateThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;

	private final Long dateId;
	private final Long uid;
	/**
	 * Optional rating text. When it is null, the field is left out of the form.
	 */
	private final String content;
	/**
	 * A primitive, so it is always sent. A result of 0 posts result=0.
	 */
	private final int result;

	DateRateThread(ApiClient client, Long dateId, Long uid, String content, int result, ResponseCallback callback) {
		this.client = client;
		this.dateId = dateId;
		this.uid = uid;
		this.content = content;
		this.result = result;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			if (null != dateId) {
				map.put("dateid", dateId.toString());
			}
			if (null != uid) {
				map.put("uid", uid.toString());
			}
			if (null != content) {
				map.put("content", content);
			}
			
			// Unlike the nullable ids, result is included unconditionally.
			map.put("result", String.valueOf(result));
			

			Log.d("http://api.service.example/date/rate", map.toString());
			// The reply is stored in response because content already names the rating-text field.
			String response = HttpUtils.postForm("http://api.service.example/date/rate", map);
			Log.d("http://api.service.example/date/rate", response);
			ApiJsonResponse json = new Gson().fromJson(response, ApiJsonResponse.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
}
