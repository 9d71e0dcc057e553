/*
 * Makes the splash screen's decision after an automatic login. No reply or a failed status opens
 * the login screen with the saved user name. A success stores the user on the application and
 * routes by its gag value. Every branch finishes the splash activity so it leaves the back stack.
 */
package com.prinovik.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;

class SplashLoginTask implements Runnable {

	/**
	 * Raw login reply; null is handled the same way as a failed login.
	 */
	private final Object response;
	final SplashTimeCallback owner;

	SplashLoginTask(SplashTimeCallback outer, Object response) {
		this.owner = outer;
		this.response = response;
	}

	@Override
	public void run() {

		if (response == null) {
			ActivityNavigator.start(this.owner.activity,
					LoginActivity_.class, "usersplash",
					owner.activity.prefs.getString("USER_NAME", ""));
			owner.activity.finish();
		} else {
			ApiJsonResponseUser loginResponse = (ApiJsonResponseUser) response;

			if ("success".equalsIgnoreCase(loginResponse.getStatus())) {
				Log.d("api", "login success.");
				User user = loginResponse.getData();
				this.owner.activity.application.setUser(user);
				// Gag 1 and 2 open their own screens, 3 shows a toast and only closes the splash,
				// and any other value is a normal login.
				switch (user.getGag()) {
				case 1:
					ActivityNavigator.start(owner.activity, ForbitMessage_.class);
					owner.activity.finish();
					break;
				case 2:
					ActivityNavigator.start(owner.activity, ForbitMessageStateActivity_.class);
					owner.activity.finish();
					break;
				case 3:
					ToastUtil.makeToast(owner.activity, "您的账户已被禁止", Toast.LENGTH_SHORT)
							.show();
					owner.activity.finish();
					break;
				default:
					SharedPreferences.Editor editor = owner.activity.prefs.edit();
					editor.putString("PASSWORD", user.getPassword());
					editor.putString("USER", new Gson().toJson(user));
					Log.i("tag", "splash:user数据" + user.getUid());
					// commit writes synchronously, so the stored user is in place before
					// MainActivity starts.
					editor.commit();

					// 累计该用户的登录次数
					PrefsHelper prefsHelper = new PrefsHelper(owner.activity,
							"userloginsum" + user.getUid());
					// Defaults to 0 for a new uid, so the first login stores 1; each uid has its
					// own store, named userloginsum plus the uid.
					int loginsum = prefsHelper.getInt("loginsum", 0);
					loginsum++;
					prefsHelper.setInt("loginsum", loginsum);

					ActivityNavigator.start(this.owner.activity,
							MainActivity.class);
					owner.activity.finish();
				}
			} else {
				ActivityNavigator.start(this.owner.activity,
						LoginActivity_.class, "usersplash",
						owner.activity.prefs.getString("USER_NAME", ""));
				owner.activity.finish();
			}
		}
	}

}
