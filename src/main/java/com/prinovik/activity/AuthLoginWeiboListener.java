/*
 * Reads a Weibo user profile reply into the login activity's province, city and country fields,
 * then submits the login. Request errors are ignored, so a failed request neither logs the event
 * nor submits.
 */
package com.prinovik.activity;

import android.text.TextUtils;

import com.prinovik.android.utils.Analytics;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.User;

class AuthLoginWeiboListener implements RequestListener{
final	AuthLoginActivityBase activity;

AuthLoginWeiboListener(AuthLoginActivityBase activity){
	this.activity = activity;
}
	@Override
	public void onComplete(String response) {
		// 调用 User#parse 将JSON串解析成User对象
		if (!TextUtils.isEmpty(response)) {
			User user = User.parse(response);
			if (user != null) {
				activity.province = user.screen_name;
				activity.city = user.avatar_hd;
				activity.country = user.gender;
			}
		}
		// Runs even when the reply was empty or did not parse, so login still goes ahead with
		// whatever those fields already held.
		Analytics.onEventPairs(activity, "reg_oauth_success_event_v2", "type",
				"sina");
		activity.submitLogin();
	}

	@Override
	public void onWeiboException(WeiboException e) {

	}
}
