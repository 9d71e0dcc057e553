/*
 * Asks the chat file/del endpoint to delete a file for a uid, on a background thread. It parses
 * the reply into ApiJsonResponse and delivers it to the callback. Any exception becomes a
 * fail_network ApiJsonResponse via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class FileDeleteThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final Long uid;
	private final String file;
	
	FileDeleteThread(ApiClient apiClient, Long uid, String file,ResponseCallback callback){
		this.api=apiClient;
		this.uid = uid;
		this.file = file;
		this.callback = callback;
	}
	@Override
	public void run() {
		// No Runnable was supplied, so the inherited run does nothing.
		super.run();
		try {
			 HashMap<String, String> paramHash = new HashMap<String, String>();
			 // The boxed uid goes through String.valueOf, so null is sent as "null". file is put
			 // as given, with a null value kept in the map.
			 paramHash.put("uid", String.valueOf(uid));
			 paramHash.put("file", file);
		
			Log.d("http://chat.service.example/file/del", paramHash.toString());
			String result = HttpUtils.postForm("http://chat.service.example/file/del",paramHash);
			
			Log.d("http://chat.service.example/file/del", result);
			
			Gson gson = new Gson();
			ApiJsonResponse request = gson.fromJson(result, ApiJsonResponse.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Posting, parsing and callback errors all collapse into the same fail_network result.
			api.deliverFailure(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
	
	
}
