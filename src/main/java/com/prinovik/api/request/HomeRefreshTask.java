/*
 * Builds an optional set of location fields (city name, longitude, latitude) and posts them to the
 * home refresh endpoint from its own thread, parsing the reply as ApiJsonResponse. Each field is
 * left out when it carries no usable value, so the form may be empty when nothing about the
 * location is known. Delivery goes straight to the callback on success, and through
 * ApiClient.deliver with fail_network on any exception.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;
import org.common.lang.util.StringUtils;

class HomeRefreshTask extends Thread {

    final ApiClient api;
    private final String cityName;
    private final double longitude;
    private final double latitude;
    private final ResponseCallback callback;

    HomeRefreshTask(ApiClient api, String cityName, double longitude, double latitude, ResponseCallback callback) {
        this.api = api;
        this.cityName = cityName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> params = new HashMap<>();
            // A cityName that is null, empty or equal to the four-letter text null leaves the
            // cityname field out entirely.
            if (!StringUtils.isEmpty(cityName) && !"null".equals(cityName)) {
                params.put("cityname", String.valueOf(cityName));
            }
            // Coordinates close to zero are treated as unknown and not sent
            if (Math.abs(longitude) > 0.1) {
                params.put("longitude", String.valueOf(longitude));
            }
            if (Math.abs(latitude) > 0.1) {
                params.put("latitude", String.valueOf(latitude));
            }

            Log.d("http://api.service.example/home/refresh", params.toString());
            String json = HttpUtils.postForm("http://api.service.example/home/refresh", params);
            Log.d("http://api.service.example/home/refresh", json);
            ApiJsonResponse response = new Gson().fromJson(json, ApiJsonResponse.class);

            if (callback != null) {
                callback.deliver(response);
            }

        } catch (Exception e) {
            // Reached for network, parse and callback exceptions alike.
            e.printStackTrace();
            api.deliver(callback, new ApiJsonResponse("fail_network", "网络不给力"));
        }
    }
}
