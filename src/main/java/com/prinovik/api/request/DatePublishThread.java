/*
 * Publishes a new date to date/publish, built from a Miyue object, and delivers the reply parsed
 * as ApiJsonResponseReward. run() flattens the Miyue into a string form. Numeric fields that are
 * always present are sent unconditionally, while optional values are included only when set. The
 * reply is parsed and delivered; any exception, including a null date, produces a reward-typed
 * fail_network response through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;
import com.prinovik.api.dto.Miyue;

import java.util.HashMap;

class DatePublishThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;

	private final Miyue date;

	DatePublishThread(ApiClient client, Miyue date, ResponseCallback callback) {
		this.client = client;
		this.date = date;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// String getters are added only when non-null. An empty title is still sent, though.
			if (null != date.getTitle()) {
				map.put("title", date.getTitle());
			}
			// These getters are converted with String.valueOf, so type, date, follow, gold, more
			// and joingold are always sent, with 0 included as "0".
			map.put("type", String.valueOf(date.getType()));
			map.put("date", String.valueOf(date.getDate()));
			if (null != date.getDescript()) {
				map.put("descript", date.getDescript());
			}
			
			map.put("follow", String.valueOf(date.getFollow()));
			map.put("gold", String.valueOf(date.getGold()));
			map.put("more", String.valueOf(date.getMore()));
			map.put("joingold", String.valueOf(date.getJoingold()));
			// City and province ids are sent only when positive. For example, city 0 and pro 5
			// send just pro=5.
			if(date.getCity() > 0){
				map.put("city", String.valueOf(date.getCity()));
			}
			if(date.getPro() > 0){
				map.put("pro", String.valueOf(date.getPro()));
			}
			if (null != date.getImage()) {
				map.put("image", date.getImage());
			}
			// Latitude and longitude are already strings and are sent unchanged, with no numeric
			// check.
			if (null != date.getLat()) {
				map.put("lat",date.getLat());
			}
			if (null != date.getLng()) {
				map.put("lng", date.getLng());
			}
			if (null != date.getShop()) {
				map.put("shop",date.getShop());
			}
			if (null != date.getCityName()) {
				map.put("cityName", date.getCityName());
			}
			
			// Like the other numeric fields, pay and sex are always present, even when zero.
			map.put("pay", String.valueOf(date.getPay()));
			map.put("sex", String.valueOf(date.getSex()));
			
			Log.d("http://api.service.example/date/publish", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/date/publish", map);
			Log.d("http://api.service.example/date/publish", content);
			ApiJsonResponseReward json = new Gson().fromJson(content, ApiJsonResponseReward.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponseReward("fail_network", "网络不给力"));
		}
	}
}
