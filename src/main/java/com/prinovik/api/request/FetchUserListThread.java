/*
 * Background request that posts an empty form to the recommendation endpoint and parses the JSON
 * reply with Gson into an ApiJsonResponseUserList. It delivers the result to the callback. If
 * anything fails along the way, it goes to ApiClient.handleFailure with a fail_network response of
 * that type.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

import java.util.HashMap;

class FetchUserListThread extends Thread {
	final ApiClient owner;
	private final ResponseCallback callback;

	FetchUserListThread(ApiClient owner, ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			// The cast gives the null argument the type HashMap<String, String>, so the request
			// carries no form fields.
			String json = HttpUtils.postForm("http://api.service.example/dynamic/tarecom", (HashMap<String, String>) null);
			Log.d("http://api.service.example/dynamic/tarecom", json);
			ApiJsonResponseUserList apiResponse = new Gson().fromJson(json, ApiJsonResponseUserList.class);
			if (callback != null) {
				callback.deliver(apiResponse);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			ApiClient.handleFailure(owner, callback, new ApiJsonResponseUserList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
		}
	}
}
