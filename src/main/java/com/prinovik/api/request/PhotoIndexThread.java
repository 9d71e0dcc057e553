/*
 * Requests one page of photos for a uid from the photo/index endpoint on its own thread. It parses
 * the reply into ApiJsonResponsePhotoIndex and passes it to the callback. Any exception becomes a
 * fail_network response via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponsePhotoIndex;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

class PhotoIndexThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final Long uid;
	private final int page;
	private final int limit;
	
	PhotoIndexThread(ApiClient apiClient,Long uid, int page,int limit,ResponseCallback callback){
		this.api=apiClient;
		this.uid= uid;
		this.page = page;
		this.limit = limit;
		this.callback = callback;
	}
	@Override
	public void run() {
		// This superclass call does nothing because no Runnable was supplied.
		super.run();
		try {
	        HashMap<String, String> paramHash = new HashMap<String, String>();
	        // uid and page are always sent; a null uid becomes the text "null".
	        paramHash.put("uid", String.valueOf(uid));
	        paramHash.put("p", String.valueOf(page));
	        // A limit of 0 or below is left out, so the server picks the page size. For example,
	        // limit 20 sends limit=20, while 0 sends nothing.
	        if (limit > 0) {
	            paramHash.put("limit", String.valueOf(limit));
			}
			Log.d("http://api.service.example/photo/index", paramHash.toString());
	        String result = HttpUtils.postForm("http://api.service.example/photo/index",paramHash);
			
			Log.d("http://api.service.example/photo/index", result);
			
			Gson gson = new Gson();
			ApiJsonResponsePhotoIndex request = gson.fromJson(result, ApiJsonResponsePhotoIndex.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception in posting, parsing or delivery becomes this fail_network result.
			api.deliverFailure(callback, new ApiJsonResponsePhotoIndex("fail_network", "网络不给力"));
		}
	}
	
	
}
