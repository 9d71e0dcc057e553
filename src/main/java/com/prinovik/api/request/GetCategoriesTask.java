/*
 * Fetches the business categories for an optional city from the api.dianping.com metadata endpoint
 * on a background thread. If a city is set it is the only parameter, and it goes through
 * client.buildQuery with the request's appkey and sign. The resulting query is appended to the
 * endpoint and fetched with a GET, and the reply is parsed into ResponseGetCategory for the
 * callback. On any exception an empty ResponseGetCategory goes to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.RequestGetCategory;
import com.prinovik.api.dto.dianping.ResponseGetCategory;

import org.common.lang.util.StringUtils;

import java.util.HashMap;

class GetCategoriesTask extends Thread {

	final ApiClient client;

	private final RequestGetCategory request;

	private final ResponseCallback callback;

	GetCategoriesTask(ApiClient client, RequestGetCategory request, ResponseCallback callback) {
		this.client = client;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();
			// An empty or missing city leaves the map empty, so buildQuery then works only from
			// appkey and sign.
			if (!StringUtils.isEmpty(request.getCity()))
				formParams.put("city", request.getCity());

			String query = client.buildQuery(request.getAppkey(), request.getSign(), formParams);
			Log.d("tag", query);

			String url = "http://api.dianping.com/v1/metadata/get_categories_with_businesses?" + query;
			String textResult = HttpUtils.httpGet(url);
			Log.d("http://api.dianping.com/v1/metadata/get_categories_with_businesses?", textResult);
			Gson gson = new Gson();
			ResponseGetCategory response = gson.fromJson(
					textResult, ResponseGetCategory.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ResponseGetCategory());
		}
	}

}
