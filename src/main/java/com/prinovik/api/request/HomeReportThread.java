/*
 * Posts a uid with a list of messages, serialized as one JSON string, to the home/report endpoint
 * on its own thread. It parses the reply into ApiJsonResponse for the callback. Any exception
 * becomes a fail_network response through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;
import java.util.List;

class HomeReportThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final Long uid;
	private final List messages;
	
	HomeReportThread(ApiClient apiClient, Long uid, List messages,ResponseCallback callback){
		this.api=apiClient;
		this.uid = uid;
		this.messages = messages;
		this.callback = callback;
	}
	@Override
	public void run() {
		// No Runnable target, so this superclass call is a no-op.
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			// A null uid goes out as "null" because String.valueOf handles the boxed Long as an
			// Object.
			paramHash.put("uid", String.valueOf(uid));
			// The whole list travels as one JSON field: ["a","b"] becomes the string ["a","b"],
			// and a null list serializes to the text null.
			paramHash.put("message", new Gson().toJson(messages));
		
			Log.d("http://api.service.example/home/report", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/home/report",paramHash);
			
			Log.d("http://api.service.example/home/report", result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Errors anywhere in the request, parse or callback end in this fail_network response.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
