/*
 * Resets a forgotten password on a background thread by posting the reset token and the encoded
 * new password as form fields. The JSON reply is parsed into an ApiJsonResponse and delivered to
 * the callback. Any exception, including a Gson parse error, makes it send a fixed "fail_network"
 * response through ApiClient.deliverFailure instead.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class ResetPasswordTask extends Thread {

	final ApiClient client;

	private final String token;
	private final String password;
	
	private final ResponseCallback callback;

	ResetPasswordTask(ApiClient client,String token, String password, ResponseCallback callback) {
		this.client = client;
		this.token = token;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();
			formParams.put("token", token);
			// encodePassword runs before the value goes into the map, so both the request and the
			// masked log copy start from the encoded form.
			formParams.put("password", ApiClient.encodePassword(password));

			String url = "https://api.app.example/forgot/reset";
			// keep the reset token and password out of the log
			HashMap<String, String> logParams = new HashMap<String, String>(formParams);
			logParams.put("token", "***");
			logParams.put("password", "***");
			Log.d(url, logParams.toString());
			String textResult = HttpUtils.postForm(url, formParams);
			Log.d(url, textResult);
			Gson gson = new Gson();
			ApiJsonResponse response = gson.fromJson(
					textResult, ApiJsonResponse.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ApiJsonResponse("fail_network",
					"网络不给力"));
		}
	}

}
