/*
 * Handles the server's reply to a third-party login. A "nouser" status means a first-time OAuth
 * login: it builds a User with the OAuth type, uid and token, then continues registration by
 * Weibo, QQ or WeChat. A "success" status stores the returned user, persists the login, counts it
 * per user and opens the main screen. Any other status, or a null reply, shows a toast.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.Analytics;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.tencent.connect.UserInfo;
import org.common.lang.util.StringUtils;


class AuthLoginResponseHandler extends ResponseCallback {
	final AuthLoginActivityBase activity;

	AuthLoginResponseHandler(AuthLoginActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// Dismissed first so the dialog closes on every outcome, including the two toast paths
		// below.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (response != null) {
			ApiJsonResponseUser jsonResponse = (ApiJsonResponseUser) response;
			if (jsonResponse != null
					&& "nouser".equalsIgnoreCase(jsonResponse.getStatus())) {//第三方首次登录(注册)
				User user = new User();
				user.setOauth_type(activity.loginType);
				user.setOauth_uid(activity.openId);
				user.setOauth_token(activity.accessToken);
				// Branches are tried in order: Weibo, then a valid QQ session, then WeChat. If
				// none matches, no navigation happens and the user stays on this screen.
				if (activity.loginType != null && activity.loginType.equals("weibo")) {

                    Analytics.onEventPairs(activity, "reg_oauth_reg_success_event_v2");
					

					if (!StringUtils.isEmpty(activity.city)) {
						user.setPhoto(activity.city);
					}
					if (!StringUtils.isEmpty(activity.province)) {
						user.setNick(activity.province);
					}
					if (!StringUtils.isEmpty(activity.country)) {
						if ("m".equalsIgnoreCase(activity.country)) {
							user.setGender(1);
						} else {
							user.setGender(0);
						}
					}
					ActivityNavigator.start(activity, UserReg1_.class, "u", user);
					activity.finish();
	
				} else if (activity.tencent != null
						&& activity.tencent.isSessionValid()) {
					// Nothing more happens here for QQ; whatever follows depends on the listener
					// passed to getUserInfo.
					activity.qqUserInfo = new UserInfo(activity,
							activity.tencent.getQQToken());
					activity.qqUserInfo.getUserInfo(activity.qqUserInfoListener);
					
				} else if (activity.loginType != null && activity.loginType.equals("weixin")) {
					if (!StringUtils.isEmpty(activity.nickname)) {
						user.setNick(activity.nickname);
					}
					// Only the exact string "1" gives gender 1; an empty gender or any other value
					// gives 0.
					if (!StringUtils.isEmpty(activity.gender) && "1".equals(activity.gender)) {
						user.setGender(1);
					} else{
						user.setGender(0);
					}
					if (!StringUtils.isEmpty(activity.avatarUrl)) {
						user.setPhoto(activity.avatarUrl);
					}
					ActivityNavigator.start(activity, UserReg1_.class, "u", user);
					activity.finish();					
				}
			} else if ("success".equalsIgnoreCase(jsonResponse.getStatus())) {
				User user = jsonResponse.getData();
				activity.app.setUser(user);
				//统计第三方登录成功
                Analytics.onEventPairs(activity, "login_oauth_success_event_v2");
				//记忆用户登录信息
				SharedPreferences.Editor editor = activity.prefs.edit();
				// commit() writes synchronously, so these values are stored before the main screen
				// starts.
				editor.putBoolean("OAUTH", true);
				editor.putString("OAUTH_TYPE", activity.loginType);
				editor.putString("OAUTH_UID", activity.openId);
				editor.putString("USER", new Gson().toJson(user));
				editor.commit();
				
				//累加登录次数
				PrefsHelper helper = new PrefsHelper(activity, "userloginsum" + user.getUid());
				// Each uid has its own preferences file. For example, uid 42 with a stored count
				// of 3 becomes 4, and a first login goes from the default 0 to 1.
				helper.setInt("loginsum", helper.getInt("loginsum", 0) + 1);
	
				Intent intent = new Intent(activity.getBaseContext(),
						MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				ToastUtil.makeToast(activity, jsonResponse.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			ToastUtil.makeToast(activity, "登录失败，请重试", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
