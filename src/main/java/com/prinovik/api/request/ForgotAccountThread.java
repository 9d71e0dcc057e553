/*
 * Sends an account identifier to forgot/account and delivers the parsed ApiJsonResponse. run()
 * builds a one-field form, logs it, posts it, parses the reply and hands it to the callback. Any
 * exception becomes a fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class ForgotAccountThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;
	
	private final String account;
	
	ForgotAccountThread(ApiClient client, String account, ResponseCallback callback) {
		this.client = client;
		this.account = account;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// Account is added even when null. HashMap accepts null values, and how that is sent
			// depends on HttpUtils.postForm.
			map.put("account",account);
			Log.d("http://api.service.example/forgot/account", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/forgot/account", map);
			Log.d("http://api.service.example/forgot/account", content);
			ApiJsonResponse json = new Gson().fromJson(content, ApiJsonResponse.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Network, parsing and callback exceptions all end in this same generic failure.
			client.deliverJsonResponse(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
}
