/*
 * Flattens a nested answers map and two optional mate strings into name/value pairs and posts them
 * to the ask/post endpoint on its own thread. The reply is parsed into ApiJsonResponseReward for
 * the callback. Any exception becomes a fail_network reward response via ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponseReward;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.common.lang.util.StringUtils;

class AskPostThread extends Thread{
	private final ResponseCallback callback;
	final ApiClient api;
	private final String firstMate;
	private final String secondMate;
	/**
	 * Raw map from a question key to an inner HashMap whose keys are the chosen answers. Only the
	 * inner keys are sent; inner values are never read.
	 */
	private final HashMap answers;

	AskPostThread(ApiClient apiClient, String firstMate,String secondMate,HashMap hashMap,ResponseCallback callback){
		this.api=apiClient;
		this.firstMate = firstMate;
		this.secondMate = secondMate;
		this.answers=hashMap;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
	        // A list of pairs is used instead of a map because a multi-answer question repeats the
	        // same field name, which a map key could not hold.
	        List<BasicNameValuePair> paramHash = new ArrayList<BasicNameValuePair>();
			if (!StringUtils.isEmpty(firstMate)) {
		        paramHash.add(new BasicNameValuePair("mate1", firstMate));
			}
			if (!StringUtils.isEmpty(secondMate)) {
		        paramHash.add(new BasicNameValuePair("mate2", secondMate));
			}	
			if (answers != null) {
				// Keys and inner maps are cast unchecked. A non-String key, a non-HashMap value or
				// a null inner map throws, and that throw is caught below as a network failure.
				for (Object key:answers.keySet()) {
					String keyString = (String)key;
					HashMap map = (HashMap)answers.get(keyString);
					// One inner key is sent as a plain field: {"3":{"b":..}} gives answer[3]=b.
					// Otherwise each key becomes a repeated array field: {"5":{"a":..,"c":..}}
					// gives answer[5][]=a and answer[5][]=c. An empty inner map falls into the
					// loop and adds nothing.
					if (map.size() == 1) {
				        String answerKey = (String)map.keySet().iterator().next();
				        paramHash.add(new BasicNameValuePair("answer["+keyString+"]", answerKey));
					}else {
						for (Object xKey:map.keySet()) {
							String xKeyString = (String)xKey;
					        paramHash.add(new BasicNameValuePair("answer["+keyString+"][]", xKeyString));
						}
					}
				}
			}
			Log.i("tag", "paramHash:"+paramHash.toString());
			
			String result = HttpUtils.postNameValuePairs("http://api.service.example/ask/post",paramHash);
			
			Log.d("ask_index", result);
			
			Gson gson = new Gson();
			ApiJsonResponseReward request = gson.fromJson(result, ApiJsonResponseReward.class);

			// Send response
			if (callback != null) {
				callback.deliver(request);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception above, including the cast errors, ends here as a fail_network
			// ApiJsonResponseReward.
			api.deliverFailure(callback, new ApiJsonResponseReward("fail_network", "网络不给力"));
		}
	}
	
	
}
