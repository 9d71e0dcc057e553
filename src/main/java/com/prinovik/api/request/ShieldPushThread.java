/*
 * Posts a uid to the shield/push endpoint on a background thread. It parses the JSON reply into
 * ApiJsonResponse and delivers it to the callback if present. Any exception leads to a
 * fail_network ApiJsonResponse via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class ShieldPushThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final Long uid;
	
	ShieldPushThread(ApiClient apiClient, Long uid,ResponseCallback callback){
		this.api=apiClient;
		this.uid = uid;
		this.callback = callback;
	}
	@Override
	public void run() {
		// No Runnable was given, so this superclass call has no effect.
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			// String.valueOf on the boxed uid sends "null" for a null uid instead of omitting the
			// field.
			paramHash.put("uid", String.valueOf(uid));
			Log.d("http://api.service.example/shield/push", paramHash.toString());
			
			String result = HttpUtils.postForm("http://api.service.example/shield/push",paramHash);
			
			Log.d("http://api.service.example/shield/push", result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception in posting, parsing or delivering ends here as one fail_network
			// response.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
