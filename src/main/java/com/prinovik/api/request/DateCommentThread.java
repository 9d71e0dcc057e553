/*
 * Posts a comment on a date to the date/comment endpoint on a worker thread and delivers the
 * parsed ApiJsonResponse to the callback. All fields come from the MiyueComment given at
 * construction and are read only when run() executes. Any exception, including a malformed JSON
 * reply, is turned into a fail_network response sent through the client.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.MiyueComment;

import java.util.HashMap;

class DateCommentThread extends Thread {

	final ApiClient client;
	private final ResponseCallback callback;

	private final MiyueComment comment;

	DateCommentThread(ApiClient client, MiyueComment comment, ResponseCallback callback) {
		this.client = client;
		this.comment = comment;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// Ids of zero or below count as absent and are left out. For example, reuid 0 with
			// dateid 12 sends only dateid=12 plus content. A null comment throws here and ends in
			// the catch.
			if (comment.getDateid() > 0) {
				map.put("dateid", String.valueOf(comment.getDateid()));
			}
			if (comment.getReuid() > 0) {
				map.put("reuid", String.valueOf(comment.getReuid()));
			}
			// The text is sent exactly as given. Only null is skipped, so an empty string is still
			// posted.
			if (null != comment.getContent()) {
				map.put("content", comment.getContent());
			}
			
			Log.d("http://api.service.example/date/comment", map.toString());
			String content = HttpUtils.postForm("http://api.service.example/date/comment", map);
			Log.d("http://api.service.example/date/comment", content);
			ApiJsonResponse json = new Gson().fromJson(content, ApiJsonResponse.class);

			if (null != callback) {
				callback.deliver(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			client.deliverJsonResponse(callback, new ApiJsonResponse("fail_network", "网络不给力"));
		}
	}
}
