/*
 * Sends one id as a form field to the ask/agree endpoint on its own thread. It parses the JSON
 * reply into ApiJsonResponseGiftInfo and passes it to the callback. Any exception instead produces
 * a fail_network response through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponseGiftInfo;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class AskAgreeThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final long id;
	
	AskAgreeThread(ApiClient apiClient, long id,ResponseCallback callback){
		this.api=apiClient;
		this.id=id;
		this.callback = callback;
	}
	@Override
	public void run() {
		// The thread has no Runnable target, so Thread.run here does nothing and the request below
		// is all the work.
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			paramHash.put("id", String.valueOf(id));
		
			Log.d("http://api.service.example/ask/agree", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/ask/agree",paramHash);
			
			Log.d("http://api.service.example/ask/agree", result);
			
			Gson gson = new Gson();
			ApiJsonResponseGiftInfo request = gson.fromJson(result, ApiJsonResponseGiftInfo.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception in the try block ends up here, whether from the post, the JSON parse
			// or deliver itself. The caller gets a failure of the same DTO type as a success.
			api.deliverFailure(callback, new ApiJsonResponseGiftInfo("fail_network", "网络不给力"));
		}
	}
	
	
}
