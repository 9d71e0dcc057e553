/*
 * Posts an optional date id to the date/visit endpoint on its own thread. It parses the JSON reply
 * into ApiJsonResponseMiyue for the callback. Any exception produces a fail_network
 * ApiJsonResponseMiyue through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponseMiyue;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class DateVisitThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final Long dateId;
	
	DateVisitThread(ApiClient apiClient, Long dateId,ResponseCallback callback){
		this.api=apiClient;
		this.dateId = dateId;
		this.callback = callback;
	}
	@Override
	public void run() {
		// The Thread has no Runnable target, so this call is a no-op.
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			// A null dateId leaves the form empty instead of sending "null". The post still goes
			// out with no fields.
			if (dateId != null) {
				paramHash.put("dateid", dateId.toString());
			}	
			Log.d("http://api.service.example/date/visit", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/date/visit",paramHash);
			
			Log.d("http://api.service.example/date/visit", result);
			
			Gson gson = new Gson();
			ApiJsonResponseMiyue request = gson.fromJson(result, ApiJsonResponseMiyue.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception thrown in the try block, including one from deliver, becomes this
			// failure response.
			api.deliverFailure(callback, new ApiJsonResponseMiyue("fail_network", "网络不给力"));
		}
	}
	
	
}
