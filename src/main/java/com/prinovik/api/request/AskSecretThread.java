/*
 * Posts an int secret to the ask/secret endpoint on a background thread. It parses the JSON reply
 * into ApiJsonResponse and passes it to the callback when one is set. Any exception produces a
 * fail_network response via ApiClient.deliverFailure instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class AskSecretThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final int secret;
	AskSecretThread(ApiClient apiClient,int secret,ResponseCallback callback){
		this.api=apiClient;
		this.secret= secret;
		this.callback = callback;
	}
	@Override
	public void run() {
		// The Thread was made without a Runnable, so this superclass call is a no-op.
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			// The int is always sent, zero and negatives included, since there is no range check.
			paramHash.put("secret", String.valueOf(secret));
			Log.d("http://api.service.example/ask/secret", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/ask/secret",paramHash);
			
			Log.d("http://api.service.example/ask/secret", result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Posting, parsing and callback exceptions all map to the same fail_network
			// ApiJsonResponse.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
