/*
 * A thread that posts the date id, parses the answer into ApiJsonResponseMiyue and delivers it; on
 * any exception it delivers a fail_network response instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponseMiyue;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

/**
 * The ratings given on a date: the server answers with the date, its rates filled in.
 */
class DateRatesTask extends Thread {
	private final ResponseCallback callback;
	final ApiClient api;
	private final Long dateId;

	DateRatesTask(ApiClient apiClient, Long dateId, ResponseCallback callback) {
		this.api = apiClient;
		this.dateId = dateId;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			// A null dateId sends the form with no dateid at all rather than failing here.
			if (dateId != null) {
				paramHash.put("dateid", dateId.toString());
			}
			Log.d("http://api.service.example/date/rates", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/date/rates", paramHash);
			Log.d("http://api.service.example/date/rates", result);
			ApiJsonResponseMiyue response = new Gson().fromJson(result, ApiJsonResponseMiyue.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Parse errors end here too, and the failure goes out through api rather than directly
			// to the callback.
			api.deliverFailure(callback, new ApiJsonResponseMiyue("fail_network", "网络不给力"));
		}
	}
}
