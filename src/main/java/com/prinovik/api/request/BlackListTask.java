/*
 * Fetches one page of the current user's blacklist on a background thread. The page number is
 * posted as form field p, and the JSON reply is parsed by Gson into an ApiJsonResponseUserList
 * that goes to the callback. If the request, the parsing or the delivery throws, a fixed
 * "fail_network" response is passed to ApiClient.deliverFailure instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

import java.util.HashMap;

class BlackListTask extends Thread {

	/**
	 * Read only on the failure path, where it is handed to ApiClient.deliverFailure.
	 */
	final ApiClient client;

	private final int page;

	private final ResponseCallback callback;

	BlackListTask(ApiClient client, int page, ResponseCallback callback) {
		this.client = client;
		this.page = page;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The thread is built without a Runnable target, so this call does nothing and all the
		// work is below.
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();

			formParams.put("p", String.valueOf(page));

			String url = "http://api.app.example/black/lists";
			Log.d(url, formParams.toString());
			String textResult = HttpUtils.postForm(url, formParams);
			Log.d(url, textResult);
			Gson gson = new Gson();
			ApiJsonResponseUserList response = gson.fromJson(
					textResult, ApiJsonResponseUserList.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ApiJsonResponseUserList("fail_network",
					"网络不给力"));
		}
	}

}
