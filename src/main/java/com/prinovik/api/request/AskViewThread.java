/*
 * Fetches the ask/view data with an empty form on a background thread. It parses the reply into
 * ApiJsonResponseAskView and delivers it to the callback. Any exception yields a fail_network
 * response through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponseAskView;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class AskViewThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	
	AskViewThread(ApiClient apiClient,ResponseCallback callback){
		this.api=apiClient;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			String url = "http://api.service.example/ask/view";
			// No form fields are needed; the null is cast to HashMap so it binds to the map-taking
			// postForm the other requests use.
			String result = HttpUtils.postForm(url,(HashMap)null);
			
			Log.d("ask_view", result);
			
			Gson gson = new Gson();
			ApiJsonResponseAskView request = gson.fromJson(result, ApiJsonResponseAskView.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Network, parse and callback exceptions alike end in this fail_network response.
			api.deliverFailure(callback, new ApiJsonResponseAskView("fail_network", "网络不给力"));
		}
	}
	
	
}
