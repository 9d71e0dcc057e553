/*
 * Registers a new account on a background thread by sending a multipart POST with the profile as
 * form fields and the photo as a file part. OAuth registration is chosen when both the OAuth type
 * and the OAuth uid are set; otherwise the request uses account and password. Optional profile
 * fields are added only when they are non-null. The JSON reply becomes an ApiJsonResponseUser for
 * the callback, and any exception instead sends a fixed "fail_network" response through
 * ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;

import org.common.lang.util.StringUtils;

import java.io.File;
import java.util.HashMap;

class RegisterTask extends Thread {

	final ApiClient client;

	private final User user;
	private final String market;
	
	private final ResponseCallback callback;

	RegisterTask(ApiClient client, User user, String market, ResponseCallback callback) {
		this.client = client;
		this.user = user;
		this.market = market;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> formParams = new HashMap<String, String>();
			HashMap<String, File> fileParams = new HashMap<String, File>();
			
			String url;
			// Both OAuth values must be non-empty to take the oauth/reg url; if either is empty,
			// the registration falls through to the password path.
			if (!StringUtils.isEmpty(user.getOauth_type()) && !StringUtils.isEmpty(user.getOauth_uid())) {
				url = "https://api.app.example/oauth/reg";
				formParams.put("oauth", user.getOauth_type());
				formParams.put("openid", user.getOauth_uid());
			} else {
				url = "https://api.app.example/user/reg";
				// The password is sent only after ApiClient.encodePassword has processed it; the
				// raw value never goes into the map.
				formParams.put("password", ApiClient.encodePassword(user.getPassword()));
				if (!StringUtils.isEmpty(user.getEmail()))
					formParams.put("account", user.getEmail());
				// Both email and phone use the key account, so when both are set the phone
				// replaces the email. When neither is set, no account field is sent.
				if (!StringUtils.isEmpty(user.getPhone()))
					formParams.put("account", user.getPhone());
			}
			formParams.put("client", "android");
			formParams.put("nick", user.getNick());
			formParams.put("gender", String.valueOf(user.getGender()));
			formParams.put("year", String.valueOf(user.getYear()));
			// Month and day are run through StringUtils.pad with arguments 2 and 2, while the year
			// is sent exactly as String.valueOf gives it.
			formParams.put("month", StringUtils.pad(String.valueOf(user.getMonth()), 2, 2));
			formParams.put("day", StringUtils.pad(String.valueOf(user.getDay()), 2, 2));
			formParams.put("gender", String.valueOf(user.getGender()));
			// Each optional field is skipped when null, so the server sees only the fields the
			// user filled in. School is sent as is, and the other fields go through
			// String.valueOf.
			if (user.getPro() != null)
				formParams.put("pro", String.valueOf(user.getPro()));
			if (user.getCity() != null)
				formParams.put("city", String.valueOf(user.getCity()));
			if (user.getDistrict() != null)
				formParams.put("district", String.valueOf(user.getDistrict()));
			if (user.getMate1() != null)
				formParams.put("mate1", String.valueOf(user.getMate1()));
			if (user.getMate2() != null)
				formParams.put("mate2", String.valueOf(user.getMate2()));
			formParams.put("hope", String.valueOf(user.getHope()));
			if (user.getEducation() != null)
				formParams.put("education", String.valueOf(user.getEducation()));
			if (user.getSchool() != null)
				formParams.put("school", user.getSchool());
			if (user.getSex() != null)
				formParams.put("sex", String.valueOf(user.getSex()));
			if (user.getHeight() != null)
				formParams.put("height", String.valueOf(user.getHeight()));
			if (user.getWeight() != null)
				formParams.put("weight", String.valueOf(user.getWeight()));
			if (user.getJob() != null)
				formParams.put("job", String.valueOf(user.getJob()));
			if (user.getSalary() != null)
				formParams.put("salary", String.valueOf(user.getSalary()));
			if (user.getCar() != null)
				formParams.put("car", String.valueOf(user.getCar()));
			// These device fields and market are put without a null check; HashMap accepts null
			// values, so a null reaches HttpUtils unchanged.
			formParams.put("os", user.getOs());
			formParams.put("model", user.getModel());
			formParams.put("uuid", user.getUuid());
			formParams.put("imei", user.getImei());
			formParams.put("market", market);
			
			// The File constructor throws NullPointerException for a null path, so registration
			// without a photo path ends in the catch below and delivers the "fail_network"
			// response.
			fileParams.put("photo", new File(user.getPhoto()));

			// keep the password out of the log
			HashMap<String, String> logParams = new HashMap<String, String>(formParams);
			if (logParams.containsKey("password"))
				logParams.put("password", "***");
			Log.d(url, logParams.toString() + " " + fileParams.toString());
			String textResult = HttpUtils.postMultipartFiles(url, formParams, fileParams);
			Log.d("user_reg", textResult);
			Gson gson = new Gson();
			ApiJsonResponseUser response = gson.fromJson(
					textResult, ApiJsonResponseUser.class);
			if (callback != null) {
				callback.deliver(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.deliverFailure(client, callback, new ApiJsonResponseUser("fail_network",
					"网络不给力"));
		}
	}

}
