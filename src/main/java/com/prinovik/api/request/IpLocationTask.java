/*
 * Asks the Baidu IP location endpoint where the device is, on a background thread, with no
 * parameters from the caller. The fixed url is fetched with an HTTP GET, and the reply is parsed
 * into ApiJsonResponseBaiduIpLocation and delivered to the callback. On any exception an empty
 * ApiJsonResponseBaiduIpLocation goes through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBaiduIpLocation;

class IpLocationTask extends Thread {

	/**
	 * Needed only for the failure call; the request itself takes nothing from the client.
	 */
	final ApiClient client;

	private final ResponseCallback callback;

	IpLocationTask(ApiClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			String url = "http://api.map.baidu.com/location/ip?ak=YOUR_BAIDU_AK&coor=bd09ll";
			String textResult = HttpUtils.httpGet(url);
			Log.d(url, textResult);
			Gson gson = new Gson();
			ApiJsonResponseBaiduIpLocation response = gson.fromJson(
					textResult, ApiJsonResponseBaiduIpLocation.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ApiJsonResponseBaiduIpLocation());
		}
	}

}
