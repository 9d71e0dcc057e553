/*
 * Posts uid, gid and a message to the ask/apply endpoint on a background thread. It parses the
 * reply into ApiJsonResponse and delivers it to the callback if there is one. On any exception it
 * sends a fail_network ApiJsonResponse through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class AskApplyThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final long uid;
	private final long gid;
	private final String message;
	
	AskApplyThread(ApiClient apiClient, long uid,long gid,String message,ResponseCallback callback){
		this.api=apiClient;
		this.uid = uid;
		this.gid= gid;
		this.message = message;
		this.callback = callback;
	}
	@Override
	public void run() {
		// Thread.run with no Runnable target is a no-op, so only the request below runs.
		super.run();
		try {
			HashMap<String, String> paramHash = new HashMap<String, String>();
			paramHash.put("uid", String.valueOf(uid));
			paramHash.put("gid", String.valueOf(gid));
			// String.valueOf on a null message sends the text "null" instead of leaving the field
			// out, so callers wanting an empty message must pass "".
			paramHash.put("message", String.valueOf(message));
			Log.d("http://api.service.example/ask/apply", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/ask/apply",paramHash);
			
			Log.d("http://api.service.example/ask/apply", result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Errors from posting, parsing or the callback all land here and become one
			// fail_network ApiJsonResponse.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
