/*
 * First-run entry screen. Once its views exist, setupFirstTime logs an analytics event, adds a
 * launcher shortcut the first time (remembered in preferences), finds the Weibo login button and
 * starts the base class's login SDKs. The click handlers open registration, open the login screen,
 * or call loginQq and loginWeixin, and login results come back through onActivityResult.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.Analytics;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.sina.weibo.sdk.widget.LoginButton;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(value = R.layout.first_time_navigator_new)
public class LoginFirstTimeActivity extends AuthLoginActivityBase {
	private PrefsHelper shortCutPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

	}

	@Click
	void initWeixinShare() {
		Analytics.onEventPairs(this, "reg_start_event_v2");
		ActivityNavigator.start(this, UserReg1_.class);
	}

	@Click
	void onLoginClick() {
		ActivityNavigator.start(this, LoginActivity_.class);
		// Finishing drops this screen from the back stack; the registration path does not finish,
		// so back returns here from there.
		finish();
	}

	@AfterViews
	void setupFirstTime() {
		Analytics.onEventPairs(this, "firsttime_open_event_v2");
		shortCutPrefs = new PrefsHelper(this, "isShortCutMap");
		boolean haveShortCut = shortCutPrefs.getBoolean("haveShortCut", false);
		// The flag is written only after the shortcut call, so a fresh preferences file adds the
		// shortcut once and every later launch skips it.
		if (!haveShortCut) {
			AppUtils.addLauncherShortcut(this);
			shortCutPrefs.setBoolean("haveShortCut", true);
		}

		weiboLoginButton = (LoginButton) findViewById(R.id.login_button_default_firstid);
		initLoginSdks();
	}

	@Click
	void onQuickStartClick() {
		loginQq();
	}

	@Click
	void onSkipClick() {
		loginWeixin();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		// Only this exact request and result pair is handed to tencent.handleLoginData. Every
		// result, matching or not, still goes to the Weibo button assigned in setupFirstTime and
		// then to super.
		if (requestCode == 10100
				&& resultCode == 10101) {
			tencent.handleLoginData(intent, qqLoginListener);
		}

		weiboLoginButton.onActivityResult(requestCode, resultCode, intent);

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
