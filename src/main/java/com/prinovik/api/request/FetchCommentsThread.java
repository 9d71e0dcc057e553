/*
 * Background request that sends the ids list as a multipart list field, with no plain fields, to
 * the new-comment endpoint. It parses the JSON reply with Gson into an
 * ApiJsonResponseDynamicInfoList and delivers it to the callback. If the request, the logging or
 * the parsing throws, it goes to ApiClient.handleFailure with a fail_network response of the same
 * type instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;

import java.util.HashMap;
import java.util.List;

class FetchCommentsThread extends Thread {
	final ApiClient owner;
	private final List ids;
	private final ResponseCallback callback;

	FetchCommentsThread(ApiClient owner, List ids, ResponseCallback callback) {
		this.owner = owner;
		this.ids = ids;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, List<String>> paramWithList = new HashMap<String, List<String>>();
			// The raw List is stored as a List<String> without checking the types of its elements.
			paramWithList.put("ids", ids);

			String json = HttpUtils.postMultipartWithLists("http://api.service.example/dynamic/newcomment", null, paramWithList);
			Log.d("http://api.service.example/dynamic/newcomment", json);
			ApiJsonResponseDynamicInfoList apiResponse = new Gson().fromJson(json, ApiJsonResponseDynamicInfoList.class);
			if (callback != null) {
				callback.deliver(apiResponse);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			ApiClient.handleFailure(owner, callback, new ApiJsonResponseDynamicInfoList("fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
		}
	}
}
