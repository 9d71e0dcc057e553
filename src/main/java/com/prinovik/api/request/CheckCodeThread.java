/*
 * Background request that posts the account and code as form fields to the check endpoint and logs
 * the raw JSON reply. It parses the reply with Gson into an ApiJsonResponse and hands it to the
 * callback, whose onResponse runs on the callback's own thread. If any of these steps throws, the
 * callback instead goes to ApiClient.handleFailure with a fail_network response.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class CheckCodeThread extends Thread {
	final ApiClient owner;
	private final String account;
	private final String code;
	private final ResponseCallback callback;

	CheckCodeThread(ApiClient owner, String account, String code, ResponseCallback callback) {
		this.owner = owner;
		this.account = account;
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		// No Runnable was passed to the constructor, so Thread.run does nothing here.
		super.run();
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("account", account);
			params.put("code", code);

			String json = HttpUtils.postForm("https://api.service.example/forgot/check", params);
			Log.d("https://api.service.example/forgot/check", json);
			ApiJsonResponse apiResponse = new Gson().fromJson(json, ApiJsonResponse.class);
			if (callback != null) {
				callback.deliver(apiResponse);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			ApiClient.handleFailure(owner, callback, new ApiJsonResponse("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
		}
	}
}
