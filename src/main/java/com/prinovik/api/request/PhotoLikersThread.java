/*
 * Loads one page of the users who liked a photo from photo/likers/v/2 and delivers the result
 * parsed as ApiJsonResponsePageUserList. run() builds a form with an optional photo id and a
 * required page number, posts it and parses the paged reply. Any exception sends a paged
 * fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

import java.util.HashMap;

class PhotoLikersThread extends Thread {

	final ApiClient client;
	/**
	 * Page number, always sent as p. It is not range-checked here, so 0 or negative values are
	 * posted as given.
	 */
	private final int page;
	private final Long pid;
	private final ResponseCallback callback;
	
	PhotoLikersThread(ApiClient client, Long pid, int page, ResponseCallback callback) {
		this.client = client;
		this.pid = pid;
		this.page = page;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// A null pid leaves only p in the form. For example, page 3 sends just p=3.
			if(null != pid){
				map.put("pid",String.valueOf(pid));
			}
			map.put("p", String.valueOf(page));
			Log.d("http://api.service.example/photo/likers/v/2", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/photo/likers/v/2", map);
			Log.d("http://api.service.example/photo/likers/v/2", content);
			ApiJsonResponsePageUserList json = new Gson().fromJson(content, ApiJsonResponsePageUserList.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponsePageUserList("fail_network", "网络不给力"));
		}
	}
}
