/*
 * Asks date/unjoin to remove a user from a date and delivers the reply parsed as
 * ApiJsonResponseReward. run() includes dateid and uid only when non-null, posts the form, parses
 * the reply and delivers it. Any exception sends a reward-typed fail_network response through the
 * client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

import java.util.HashMap;

class DateUnjoinThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;

	private final Long dateId;
	private final Long uid;

	DateUnjoinThread(ApiClient client, Long dateId, Long uid, ResponseCallback callback) {
		this.client = client;
		this.dateId = dateId;
		this.uid = uid;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// Both ids are optional. If both are null, an empty form is posted.
			if (null != dateId) {
				map.put("dateid", dateId.toString());
			}
			if (null != uid) {
				map.put("uid", uid.toString());
			}

			Log.d("http://api.service.example/date/unjoin", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/date/unjoin", map);
			Log.d("http://api.service.example/date/unjoin", content);
			ApiJsonResponseReward json = new Gson().fromJson(content, ApiJsonResponseReward.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// This catch is also reached if the callback's deliver throws after a successful
			// parse.
			client.deliverJsonResponse(callback, new ApiJsonResponseReward("fail_network", "网络不给力"));
		}
	}
}
