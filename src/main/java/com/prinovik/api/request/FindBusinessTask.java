/*
 * Searches businesses through the api.dianping.com find_businesses endpoint on a background
 * thread. Only the filters that are set become query parameters, and coordinates are added when
 * both are set. The parameters go through client.buildQuery together with the request's appkey and
 * sign. The result is appended to the endpoint, fetched with an HTTP GET and parsed into
 * ResponseFindBusiness for the callback. On any exception an empty ResponseFindBusiness is passed
 * to ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.RequestFindBusiness;
import com.prinovik.api.dto.dianping.ResponseFindBusiness;

import org.common.lang.util.StringUtils;

import java.util.HashMap;

class FindBusinessTask extends Thread {

	final ApiClient client;

	private final RequestFindBusiness request;

	private final ResponseCallback callback;

	FindBusinessTask(ApiClient client, RequestFindBusiness request, ResponseCallback callback) {
		this.client = client;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();
			if (!StringUtils.isEmpty(request.getCity()))
				formParams.put("city", request.getCity());
			if (!StringUtils.isEmpty(request.getCategory()))
				formParams.put("category", request.getCategory());
			// Zero or negative sort and page values count as unset and are left out, so the
			// server's defaults apply.
			if (request.getSort() > 0)
				formParams.put("sort", String.valueOf(request.getSort()));
			if (request.getPage() > 0)
				formParams.put("page", String.valueOf(request.getPage()));
			if (!StringUtils.isEmpty(request.getRegion()))
				formParams.put("region", request.getRegion());
			if (!StringUtils.isEmpty(request.getKeyword()))
				formParams.put("keyword", request.getKeyword());
			// search around the given point only when real coordinates are set
			if (Math.abs(request.getLatitude()) > 0.1 && Math.abs(request.getLongitude()) > 0.1) {
				formParams.put("latitude", String.valueOf(request.getLatitude()));
				formParams.put("longitude", String.valueOf(request.getLongitude()));
				formParams.put("offset_type", "1");
				formParams.put("radius", "5000");
			}

			String url = "http://api.dianping.com/v1/business/find_businesses?";
			Log.d(url, formParams.toString());

			// buildQuery receives the already filtered map, so its output covers only the
			// parameters chosen above. The url already ends in '?', so the query is appended
			// directly after it.
			String query = client.buildQuery(request.getAppkey(), request.getSign(), formParams);
			Log.d("tag", query);

			url += query;
			String textResult = HttpUtils.httpGet(url);
			Log.d("http://api.dianping.com/v1/business/find_businesses?", textResult);
			Gson gson = new Gson();
			ResponseFindBusiness response = gson.fromJson(
					textResult, ResponseFindBusiness.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ResponseFindBusiness());
		}
	}

}
