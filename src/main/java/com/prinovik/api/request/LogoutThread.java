/*
 * Calls the home/logout endpoint with no form fields on a background thread. It parses the reply
 * into ApiJsonResponse and delivers it to the callback. Any exception instead sends a fail_network
 * response through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class LogoutThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	
	LogoutThread(ApiClient apiClient, ResponseCallback callback){
		this.api=apiClient;
		this.callback = callback;
	}
	@Override
	public void run() {
		// The Thread was built without a Runnable, so this does nothing.
		super.run();
		try {
			String url = "http://api.service.example/home/logout";
			// The null map is cast to HashMap so the call matches the map-taking postForm, with no
			// fields sent.
			String result = HttpUtils.postForm(url,(HashMap)null);
			
			Log.d(url, result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Network, parse and callback exceptions all give this same failure.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
