/*
 * Stops following the user with the given uid, on a background thread. The uid is posted as a form
 * field, and the JSON reply is parsed into an ApiJsonResponse and passed to the callback. If the
 * network call, the parsing or the callback throws, a fixed "fail_network" response is sent
 * through ApiClient.deliverFailure with this task's client and callback.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class UnfollowUserTask extends Thread {

	final ApiClient client;

	private final long uid;

	private final ResponseCallback callback;

	UnfollowUserTask(ApiClient client, long uid, ResponseCallback callback) {
		this.client = client;
		this.uid = uid;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();
			// The long uid is converted with String.valueOf, so it is sent as its decimal form
			// without range checks.
			formParams.put("uid", String.valueOf(uid));

			String url = "http://api.app.example/friend/unfollow";
			Log.d(url, formParams.toString());
			String textResult = HttpUtils.postForm(url, formParams);
			Log.d(url, textResult);
			Gson gson = new Gson();
			ApiJsonResponse response = gson.fromJson(
					textResult, ApiJsonResponse.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ApiJsonResponse("fail_network",
					"网络不给力"));
		}
	}

}
