/*
 * Builds a form from two optional mate strings and a uid, posts it to the ask/issaw endpoint on a
 * background thread, and parses the reply as ApiJsonResponse. The parsed result goes to the
 * callback. Any exception becomes a fail_network response through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

import org.common.lang.util.StringUtils;

class AskIsSawThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final String firstMate;
	private final String secondMate;
	private final Long uid;
	
	AskIsSawThread(ApiClient apiClient, String firstMate,String secondMate,Long uid,ResponseCallback callback){
		this.api=apiClient;
		this.firstMate = firstMate;
		this.secondMate = secondMate;
		this.uid= uid;
		this.callback = callback;
	}
	@Override
	public void run() {
		// With no Runnable target this call does nothing.
		super.run();
		try {
	        HashMap<String, String> paramHash = new HashMap<String, String>();
			// StringUtils.isEmpty gates each mate, so a null or empty mate leaves its key out of
			// the form entirely. For example, only mate1 set sends just mate1 and uid.
			if (!StringUtils.isEmpty(firstMate)) {
		        paramHash.put("mate1", firstMate);
			}
			if (!StringUtils.isEmpty(secondMate)) {
		        paramHash.put("mate2", secondMate);
			}	
			// uid is a boxed Long, so a null uid is sent as the text "null" rather than omitted.
			paramHash.put("uid", String.valueOf(uid));
		
			Log.d("http://api.service.example/ask/issaw", paramHash.toString());
			
			String result = HttpUtils.postForm("http://api.service.example/ask/issaw",paramHash);
			
			Log.d("http://api.service.example/ask/issaw", result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Reached for network, parse or callback exceptions alike, always producing the same
			// fail_network ApiJsonResponse.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
