/*
 * Fetches an address from the xmpp/ip endpoint and delivers the parsed ApiJsonResponse. The
 * request has no inputs, so run() posts an empty form and parses the reply. Any exception becomes
 * a fail_network response sent through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class FetchIpThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;
	
	FetchIpThread(ApiClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			// An empty map is passed rather than null, so postForm always gets a real map here.
			String content = HttpUtils.postForm("http://api.service.example/xmpp/ip", new HashMap<String, String>());
			Log.d("http://api.service.example/xmpp/ip", content);
			// A malformed reply throws here and is caught below.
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
