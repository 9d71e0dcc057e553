/*
 * Loads a user list from home/bolist/v/2 and delivers it parsed as ApiJsonResponseUserList. There
 * are no request parameters. Any exception, including a parse failure, produces a list-typed
 * fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

import java.util.HashMap;

class HomeBoListThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;
	
	HomeBoListThread(ApiClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			// The cast gives the null argument the type HashMap. Unlike FetchIpThread, no empty
			// map is built.
			String content = HttpUtils.postForm("http://api.service.example/home/bolist/v/2", (HashMap<String, String>) null);
			Log.d("http://api.service.example/home/bolist/v/2", content);
			// An empty body yields null from Gson, and that null is delivered as-is.
			ApiJsonResponseUserList json = new Gson().fromJson(content, ApiJsonResponseUserList.class);
			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponseUserList("fail_network", "网络不给力"));
		}
	}
}
