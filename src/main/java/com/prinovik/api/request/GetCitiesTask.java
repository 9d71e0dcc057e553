/*
 * Fetches the cities list from the api.dianping.com metadata endpoint on a background thread. No
 * parameters of its own are sent: an empty map goes to client.buildQuery along with the request's
 * appkey and sign, and the result is appended after the '?'. The GET reply is parsed into
 * ResponseGetCities and handed to the callback, and any exception instead sends an empty
 * ResponseGetCities through ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.RequestBaseDianping;
import com.prinovik.api.dto.dianping.ResponseGetCities;

import java.util.HashMap;

class GetCitiesTask extends Thread {

	final ApiClient client;

	private final RequestBaseDianping request;

	private final ResponseCallback callback;

	GetCitiesTask(ApiClient client, RequestBaseDianping request, ResponseCallback callback) {
		this.client = client;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();

			// The map stays empty, so any change to this endpoint's parameters belongs here,
			// before buildQuery runs.
			String query = client.buildQuery(request.getAppkey(), request.getSign(), formParams);
			Log.d("tag", query);

			String url = "http://api.dianping.com/v1/metadata/get_cities_with_businesses?" + query;
			String textResult = HttpUtils.httpGet(url);
			Log.d("http://api.dianping.com/v1/metadata/get_cities_with_businesses?", textResult);
			Gson gson = new Gson();
			ResponseGetCities response = gson.fromJson(
					textResult, ResponseGetCities.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ResponseGetCities());
		}
	}

}
