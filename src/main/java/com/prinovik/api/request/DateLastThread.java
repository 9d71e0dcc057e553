/*
 * Requests the date/last entry for a user and delivers the reply parsed as ApiJsonResponseMiyue.
 * run() posts a form holding uid when it is present. A Gson parsing failure is caught along with
 * network errors and produces a Miyue-typed fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;

import java.util.HashMap;

class DateLastThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;

	private final Long uid;

	DateLastThread(ApiClient client, Long uid, ResponseCallback callback) {
		this.client = client;
		this.uid = uid;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// A null uid posts an empty form rather than failing.
			if (null != uid) {
				map.put("uid", uid.toString());
			}

			Log.d("http://api.service.example/date/last", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/date/last", map);
			Log.d("http://api.service.example/date/last", content);
			// Gson returns null for an empty body, and that null is what the callback then
			// receives.
			ApiJsonResponseMiyue json = new Gson().fromJson(content, ApiJsonResponseMiyue.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponseMiyue("fail_network", "网络不给力"));
		}
	}
}
