/*
 * Fetches the shield list with an empty form on a background thread. It parses the reply into
 * ApiJsonResponseUserList and delivers it to the callback. Any exception is turned into a
 * fail_network ApiJsonResponseUserList through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class ShieldListsThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	
	ShieldListsThread(ApiClient apiClient,ResponseCallback callback){
		this.api=apiClient;
		this.callback = callback;
	}
	@Override
	public void run() {
		// No Runnable target, so the inherited run is a no-op.
		super.run();
		try {
			String url = "http://api.service.example/shield/lists";
			// No parameters are needed; the null is cast to HashMap so it fits the map-taking
			// postForm signature.
			String result = HttpUtils.postForm(url, (HashMap)null);
			
			Log.d("shield_lists", result);
			
			Gson gson = new Gson();
			ApiJsonResponseUserList request = gson.fromJson(result, ApiJsonResponseUserList.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Network, parse and callback exceptions all end in this one failure response.
			api.deliverFailure(callback, new ApiJsonResponseUserList("fail_network", "网络不给力"));
		}
	}
	
	
}
