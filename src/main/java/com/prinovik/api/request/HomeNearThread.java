/*
 * Turns a location, a VideoRecord used as a filter holder and a page number into a form for the
 * home/near endpoint, posts it on a background thread, and parses the reply into
 * ApiJsonResponsePageUserList. The result goes to the callback. Any exception, including a null
 * filter, becomes a fail_network response via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.android.model.VideoRecord;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.HashMap;

import org.common.lang.util.StringUtils;

class HomeNearThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final double longitude;
	private final double latitude;
	/**
	 * Its fields are reused as filter values: path to gender, width and height to age1 and age2,
	 * endTime to city, startTime to pro, title to order, frameRate to a limit switch.
	 */
	private final VideoRecord filter;
	private final int page;
	
	HomeNearThread(ApiClient apiClient,double longitude,double latitude,VideoRecord filter,int page,ResponseCallback callback){
		this.api=apiClient;
		this.longitude = longitude;
		this.latitude = latitude;
		this.filter = filter;
		this.page = page;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
	        HashMap<String, String> paramHash = new HashMap<String, String>();
	        // Coordinates within 0.1 of zero count as unknown and are left out. A longitude of
	        // 0.05 is dropped, while 116.4 is sent.
	        if (Math.abs(longitude) > 0.1) {
		        paramHash.put("longitude", String.valueOf(longitude));
			}
	        if (Math.abs(latitude) > 0.1) {
		        paramHash.put("latitude", String.valueOf(latitude));
			}
	        // Reading filter.path throws when filter is null; the catch below turns that into a
	        // network failure.
	        if (!StringUtils.isEmpty(filter.path)) {
		        paramHash.put("gender",filter.path);
			}
	        // Numeric filters are sent only when positive, so 0 or a negative value means "no
	        // filter".
	        if (filter.width >0) {
		        paramHash.put("age1", String.valueOf(filter.width));
			}
	        if (filter.height >0) {
		        paramHash.put("age2", String.valueOf(filter.height));
			}
	        if (filter.endTime > 0) {
		        paramHash.put("city", String.valueOf(filter.endTime));
			}
	        if (filter.startTime > 0) {
		        paramHash.put("pro", String.valueOf(filter.startTime));
			}
	        if (filter.title != null) {
		        paramHash.put("order", String.valueOf(filter.title));
			}
	        // frameRate only switches the limit on; its value is ignored and limit is always 24.
	        // For example, frameRate 5 sends limit=24.
	        if (filter.frameRate > 0) {
		        paramHash.put("limit", String.valueOf(24));
			}
	        // The page is always sent, even when 0 or negative.
	        paramHash.put("p", String.valueOf(page));
			Log.d("http://api.service.example/home/near", paramHash.toString());
			String result = HttpUtils.postForm("http://api.service.example/home/near",paramHash);
			
			Log.d("http://api.service.example/home/near", result);
			
			Gson gson = new Gson();
			ApiJsonResponsePageUserList request = gson.fromJson(result, ApiJsonResponsePageUserList.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception above produces the same fail_network page list response.
			api.deliverFailure(callback, new ApiJsonResponsePageUserList("fail_network", "网络不给力"));
		}
	}
	
	
}
