/*
 * Reverse-geocodes a latitude and longitude through the Baidu geocoder endpoint on a background
 * thread. The coordinates are appended to the url as location=lat,lng and fetched with an HTTP
 * GET. The JSON reply is parsed into ApiJsonResponseBaiduGeoCoder for the callback. If anything
 * throws, an empty ApiJsonResponseBaiduGeoCoder is passed to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBaiduGeoCoder;

class GeoCoderTask extends Thread {

	final ApiClient client;

	private final double latitude;
	private final double longitude;

	private final ResponseCallback callback;

	GeoCoderTask(ApiClient client, double latitude, double longitude,
			ResponseCallback callback) {
		this.client = client;
		this.latitude = latitude;
		this.longitude = longitude;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			String url = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0&ak=YOUR_BAIDU_AK&location="
					+ latitude + "," + longitude;
			String textResult = HttpUtils.httpGet(url);
			Log.d("http://api.map.baidu.com/geocoder/v2/?output=json&pois=0&ak=YOUR_BAIDU_AK",
					textResult);
			Gson gson = new Gson();
			ApiJsonResponseBaiduGeoCoder response = gson.fromJson(
					textResult, ApiJsonResponseBaiduGeoCoder.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ApiJsonResponseBaiduGeoCoder());
		}
	}

}
