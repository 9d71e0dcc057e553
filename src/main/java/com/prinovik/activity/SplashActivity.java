/*
 * Splash screen that chooses where to go on launch from values saved in the userInfo preferences.
 * On the first run it clears the first-run flag and opens the first-time login screen. Otherwise
 * it tries an OAuth login, then a username and password login, and if neither has enough saved
 * data it posts a delayed task. Login responses go to loginCallback. The activity joins the
 * activity stack in onCreate and leaves it in onDestroy.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.solvomex.network.R;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.DeviceHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({1, 5})
@EActivity(R.layout.splash)
public class SplashActivity extends Activity {
	// Delay in milliseconds before the fallback task runs when no saved login can be used.
	private static final int SPLASH_DELAY = 1500;
	SharedPreferences prefs;
	MyApplication application;

	ApiClient api;

	ResponseCallback loginCallback = new SplashTimeCallback(this);

	long startTime;

	int retryCount;

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(bundle);
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the onPause call below.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@AfterViews
	void navigateOnStart() {
		api = new ApiClient();
		prefs = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		// A missing key counts as a first run, so a fresh install always takes this branch.
		if (prefs.getBoolean("RUN_FIRST_TIME", true)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("RUN_FIRST_TIME", false);
			// commit writes synchronously, so the flag is saved before this activity finishes and
			// the next launch takes the else branch.
			editor.commit();
			ActivityNavigator.start(SplashActivity.this, LoginFirstTimeActivity_.class);
			this.finish();
		} else {
			application = (MyApplication) SplashActivity.this.getApplication();
			Boolean isOauth = prefs.getBoolean("OAUTH", false);
			String userName = prefs.getString("USER_NAME", null);
			String password = prefs.getString("PASSWORD", null);
			String oAuthType = prefs.getString("OAUTH_TYPE", null);
			String oAuthUid = prefs.getString("OAUTH_UID", null);
			
			DeviceHelper deviceHelper = new DeviceHelper(SplashActivity.this);
			LinkInfo info = deviceHelper.getLinkInfo();

			// OAuth needs the flag set, a non-empty type and a non-null uid; for example, OAUTH
			// true with no OAUTH_UID falls through to the password check.
			if (isOauth && !StringUtils.isEmpty(oAuthType) && oAuthUid != null) {
				Log.i("tag", "api.oauth_login...");
				api.oauthLogin(oAuthType, oAuthUid, info, loginCallback);
			} else if (prefs != null && !StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password)) {
				Log.i("tag", "api.user_login...");
				api.login(userName, password, info, loginCallback);
			} else {
				Log.i("tag", "api....else...");
				// No usable saved login, so the task runs on the main thread after 1500 ms.
				new Handler().postDelayed(new SplashToLoginTask(this), SPLASH_DELAY);
			}
		}
	}

}
