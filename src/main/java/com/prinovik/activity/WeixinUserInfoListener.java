/*
 * Receives WeChat profile data for AuthLoginUmengListener's activity and logs the user in when an
 * openid is present. Status 200 with a map copies the openid, nickname, sex and headimgurl entries
 * into the activity, then calls submitLogin(). Any other outcome shows an authorization error
 * toast and logs the status.
 */
package com.prinovik.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import org.common.lang.util.StringUtils;

class WeixinUserInfoListener implements SocializeListeners.UMDataListener {

	final AuthLoginUmengListener owner;

	WeixinUserInfoListener(AuthLoginUmengListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		Toast.makeText(owner.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			// Keys are matched case-insensitively, and any other keys are ignored.
			for (String key : info.keySet()) {
				if ("openid".equalsIgnoreCase(key)) {
					owner.activity.openId = info.get(key).toString();
				} else if ("nickname".equalsIgnoreCase(key)) {
					owner.activity.nickname = info.get(key).toString();
				} else if ("sex".equalsIgnoreCase(key)) {
					owner.activity.gender = info.get(key).toString();
				} else if ("headimgurl".equalsIgnoreCase(key)) {
					owner.activity.avatarUrl = info.get(key).toString();
				}
			}
			// Without an openid there is nothing to log in with, so login stops here and
			// loginSuccess and loginType are left as they were.
			if (StringUtils.isEmpty(owner.activity.openId)) {
				Toast.makeText(owner.activity, "授权错误", Toast.LENGTH_SHORT).show();
				return;
			}
			owner.activity.loginSuccess = true;
			owner.activity.loginType = "weixin";
			owner.activity.submitLogin();
		} else {
			Toast.makeText(owner.activity, "授权错误", Toast.LENGTH_SHORT).show();
			Log.d("TestData", "发生错误：" + status);
		}
	}
}
