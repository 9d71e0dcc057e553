/*
 * Exercises the settings screens against the server through ApiClient. Each test registers and
 * logs in a new account through Accounts, builds the screen under Robolectric, fills fields with
 * type, clicks, and then checks one of four things: that the activity finished, a toast, a view's
 * text, or what the server stored. openAccount walks from settings to the account screen by
 * reusing the intent that settings started. The bind screens send a code, wait for their counter
 * to move, and then read that code back through Accounts.code. The weibo test sets a JVM-wide
 * system property and clears it in finally, so later tests never see it.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prinovik.android.model.LinkInfo;
import com.prinovik.api.dto.ApiJsonResponseSettingList;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: account (password, e-mail and mobile binding), notifications, quiet hours, suggestions, help, exit. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingTest {

	/** Opens settings, then the account screen from it. */
	static MeSettingAccountActivity openAccount() throws Exception {
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		settings.findViewById(R.id.rv_me_setting_account).performClick();
		// The account screen is built from the intent that settings started, so any extras
		// settings adds carry over.
		Intent next = shadowOf(settings).getNextStartedActivity();
		return Robolectric.buildActivity(MeSettingAccountActivity_.class, next).setup().get();
	}

	/**
	 * setText skips key events, but any length filter on the field still applies, which the
	 * suggestion test relies on.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void passwordChangedInTheAccountScreenLogsIn() throws Exception {
		// The user is kept for its phone, which serves as the login name below.
		User me = Accounts.login(Accounts.register("pw"));
		MeSettingAccountActivity account = openAccount();
		// "secret1" must be the password the account was registered with; the next test shows that
		// any other old password is refused.
		type(account, R.id.et_me_setting_change_passwd_old, "secret1");
		type(account, R.id.et_me_setting_change_passwd_new, "secret2");
		account.findViewById(R.id.btn_me_setting_change_passwd).performClick();
		Accounts.until(account::isFinishing);
		// Logging in with the new password, encoded the same way the app encodes it, shows that
		// the server stored it.
		ApiJsonResponseUser login = Accounts.await(cb -> new ApiClient().login(me.getPhone(), ApiClient.encodePassword("secret2"), new LinkInfo(), cb));
		assertEquals("success", login.getStatus());
	}

	@Test
	public void wrongOldPasswordIsRefused() throws Exception {
		Accounts.login(Accounts.register("pw"));
		MeSettingAccountActivity account = openAccount();
		type(account, R.id.et_me_setting_change_passwd_old, "wrong1");
		type(account, R.id.et_me_setting_change_passwd_new, "secret2");
		account.findViewById(R.id.btn_me_setting_change_passwd).performClick();
		// The toast reads "the old password is wrong"; the screen must stay open afterwards.
		Accounts.until(() -> "原密码错误".equals(Accounts.toast()));
		assertFalse(account.isFinishing());
	}

	@Test
	public void emailBoundWithTheSentCodeShowsInTheAccountScreen() throws Exception {
		Accounts.login(Accounts.register("mail"));
		// nanoTime makes the address unique on every run, so binding never meets an address that
		// is already taken.
		String email = "m" + System.nanoTime() + "@mail.example";
		MeSettingAccountActivity account = openAccount();
		account.findViewById(R.id.btn_me_setting_account_email).performClick();
		Intent toBind = shadowOf(account).getNextStartedActivity();
		MeSettingAccountBindEmailActivity bind = Robolectric.buildActivity(MeSettingAccountBindEmailActivity_.class, toBind).setup().get();
		type(bind, R.id.et_me_setting_bind_emailnumber, email);
		bind.findViewById(R.id.iv_me_setting_account_email_verify).performClick();
		// A countdown above zero shows the send request was answered; reading the code any earlier
		// could miss it.
		Accounts.until(() -> bind.countdown > 0);
		type(bind, R.id.et_me_setting_account_verify_email, Accounts.code(email));
		// The title bar's right button submits the address together with its code.
		bind.findViewById(R.id.titile_bt_right).performClick();
		Accounts.until(bind::isFinishing);
		// The account screen updates emailView only once the bind result is fed back to it.
		shadowOf(account).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		assertEquals(email, account.emailView.getText().toString());
		ApiJsonResponseUser info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
		assertEquals(email, info.getData().getEmail());
	}

	@Test
	public void mobileBoundWithTheSentCode() throws Exception {
		Accounts.login(Accounts.register("mob"));
		String phone = Accounts.freshPhone();
		MeSettingAccountActivity account = openAccount();
		account.findViewById(R.id.btn_me_setting_account_phone).performClick();
		Intent toBind = shadowOf(account).getNextStartedActivity();
		MeSettingAccountBindMobileActivity bind = Robolectric.buildActivity(MeSettingAccountBindMobileActivity_.class, toBind).setup().get();
		type(bind, R.id.et_me_setting_bind_mobile, phone);
		bind.findViewById(R.id.iv_me_setting_account_mobile_verify).performClick();
		// This screen counts with retryCount where the e-mail screen uses countdown.
		Accounts.until(() -> bind.retryCount > 0);
		type(bind, R.id.et_me_setting_account_verify, Accounts.code(phone));
		bind.findViewById(R.id.titile_bt_right).performClick();
		Accounts.until(bind::isFinishing);
		shadowOf(account).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		assertEquals(phone, account.phoneView.getText().toString());
	}

	@Test
	public void notificationSwitchIsKeptByTheServer() throws Exception {
		User me = Accounts.login(Accounts.register("ntf"));
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		settings.findViewById(R.id.rl_me_setting_notify).performClick();
		MeSettingNotifyActivity notify = Robolectric.buildActivity(MeSettingNotifyActivity_.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		notify.findViewById(R.id.cb_me_notify_message).performClick();
		// The click stores "message" in the screen's settings, and the test waits for that before
		// asking the server.
		Accounts.until(() -> notify.settings.getBoolean("message", false));
		ApiJsonResponseSettingList list = Accounts.await(cb -> new ApiClient().settingList(cb));
		// A new account holds only this one setting, so it comes first, and the server keeps its
		// value as the string "true".
		assertEquals("message", list.getData().get(0).getKey());
		assertEquals("true", list.getData().get(0).getValue());
	}

	/** Quiet hours: switched on in the notification screen, hours chosen on the wheels, shown back there. */
	@Test
	public void quietHoursChosenOnTheWheelsAreShown() throws Exception {
		Accounts.login(Accounts.register("deny"));
		MeSettingNotifyActivity notify = Robolectric.buildActivity(MeSettingNotifyActivity_.class).setup().get();
		// Switching quiet hours on fills in 22:00 to 08:00 by default.
		notify.findViewById(R.id.cb_me_notify_denytime).performClick();
		assertEquals("22:00--08:00", notify.denytimeText.getText().toString());
		notify.denytimeText.performClick();
		Intent toDeny = shadowOf(notify).getNextStartedActivity();
		MeSettingDenytimeActivity deny = Robolectric.buildActivity(MeSettingDenytimeActivity_.class, toDeny).setup().get();
		// Wheel items count hours from 0, so item 23 is 23:00 and item 7 is 07:00, which gives
		// "23:00--07:00" once the result comes back.
		deny.beginWheel.setCurrentItem(23);
		deny.endWheel.setCurrentItem(7);
		// The left title button closes the wheels and sets the result that carries the chosen
		// hours.
		deny.findViewById(R.id.titile_bt_left).performClick();
		shadowOf(notify).receiveResult(toDeny, shadowOf(deny).getResultCode(), shadowOf(deny).getResultIntent());
		assertEquals("23:00--07:00", notify.denytimeText.getText().toString());
	}

	@Test
	public void suggestionIsSentAndEmptyOneRefused() throws Exception {
		Accounts.login(Accounts.register("adv"));
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		settings.findViewById(R.id.rl_me_setting_suggest).performClick();
		MeSettingSuguestActivity suggest = Robolectric.buildActivity(MeSettingSuguestActivity_.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		// Sending with no text shows the toast "content may not be empty" at once, without any
		// wait.
		suggest.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("内容不能为空", Accounts.toast());
		EditText content = suggest.findViewById(R.id.et_me_setting_suggest);
		type(suggest, R.id.et_me_setting_suggest, "多".repeat(300)); // the limit is kept whole
		// Each "多" is a single UTF-16 char, so length() counts exactly 300.
		assertEquals(300, content.length());
		type(suggest, R.id.et_me_setting_suggest, "多".repeat(302)); // a longer paste is cut to it
		assertEquals(300, content.length());
		// An ordinary suggestion ("hope for more events"), which is sent and closes the screen.
		type(suggest, R.id.et_me_setting_suggest, "希望多一些活动");
		suggest.findViewById(R.id.titile_bt_right).performClick();
		Accounts.until(suggest::isFinishing);
	}

	@Test
	public void helpOpensItsPage() throws Exception {
		Accounts.login(Accounts.register("help"));
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		settings.findViewById(R.id.rl_me_setting_more_application).performClick();
		MeSettingHelpActivity help = Robolectric.buildActivity(MeSettingHelpActivity_.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		// The help screen loads its page into the WebView during setup.
		assertEquals("http://www.appsite.example/recom/index", shadowOf(help.webView).getLastLoadedUrl());
	}

	@Test
	public void exitLogsOutToTheLoginScreen() throws Exception {
		User me = Accounts.login(Accounts.register("bye"));
		// Mode 0 is MODE_PRIVATE; the saved name and password are what exit is expected to clear.
		android.content.SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("userInfo", 0);
		prefs.edit().putString("USER_NAME", me.getPhone()).putString("PASSWORD", "x").commit();
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		settings.findViewById(R.id.rl_me_setting_exit).performClick();
		MeSettingExitActivity exit = Robolectric.buildActivity(MeSettingExitActivity_.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		exit.findViewById(R.id.btn_setting_exit).performClick();
		Intent next = shadowOf(exit).getNextStartedActivity();
		assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
		// The login screen receives the phone under "usersplash" so it can show the name.
		assertEquals(me.getPhone(), next.getStringExtra("usersplash"));
		// The password is blanked to an empty string rather than removed, so the default null
		// never comes back.
		assertEquals("", prefs.getString("PASSWORD", null));
		assertEquals(null, MyApplication.getInstance().user);
	}

	/** An account made by a third-party sign-in has no password: none is asked for to set one. */
	@Test
	public void thirdPartyAccountSetsAPasswordWithoutAnOldOne() throws Exception {
		// The fields this test fills for a third-party registration; the oauth uid is reused as
		// the uuid, and both are unique through nanoTime.
		User u = new User();
		u.setOauth_type("qq");
		u.setOauth_uid("qq" + System.nanoTime());
		u.setNick("oa" + System.nanoTime() % 10000);
		u.setGender(0);
		u.setYear(1992);
		u.setMonth(2);
		u.setDay(3);
		u.setHope("1");
		u.setPhoto(Accounts.photo());
		u.setOs("android");
		u.setModel("test");
		u.setUuid(u.getOauth_uid());
		u.setImei("0");
		ApiJsonResponseUser reg = Accounts.await(cb -> new ApiClient().register(u, "test", cb));
		// The server's message is used as the assertion text, so a refused registration shows why.
		assertEquals(reg.getMessage(), "success", reg.getStatus());
		Accounts.login(reg.getData());
		// openIds is filled by hand, as a QQ sign-in would leave it, before the account screen is
		// built.
		MyApplication.getInstance().openIds = new java.util.HashMap<String, String>();
		MyApplication.getInstance().openIds.put("qq", u.getOauth_uid());
		MeSettingAccountActivity account = openAccount();
		// With a QQ binding and no password, the old-password row is hidden and only the new
		// password is sent.
		assertEquals(android.view.View.GONE, account.oldPasswordLayout.getVisibility());
		type(account, R.id.et_me_setting_change_passwd_new, "secret9");
		account.findViewById(R.id.btn_me_setting_change_passwd).performClick();
		Accounts.until(account::isFinishing);
	}

	/** Clearing the cache removes the files kept; an update check finds the version current. */
	@Test
	public void cacheIsClearedAndUpdateCheckAnswers() throws Exception {
		Accounts.login(Accounts.register("cch"));
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		java.io.File kept = new java.io.File(settings.getCacheDir(), "kept.jpg");
		java.nio.file.Files.write(kept.toPath(), new byte[] { 1, 2, 3 });
		// The file is aged by a minute before the clear is clicked; its removal happens later,
		// hence the wait.
		kept.setLastModified(System.currentTimeMillis() - 60000);
		settings.findViewById(R.id.rl_me_setting_cacheclear).performClick();
		Accounts.until(() -> !kept.exists());
		settings.findViewById(R.id.rl_me_setting_newversion).performClick();
		// String.valueOf turns a missing toast into "null", which never matches, so the wait
		// simply goes on; the text means "this is already the latest version".
		Accounts.until(() -> String.valueOf(Accounts.toast()).startsWith("当前版本已经是最新版本"));
	}

	/** Weibo, then QQ, bound after their sign-ins (the sign-in stand-in answers with the account the test names). */
	@Test
	public void weiboAndQqBoundAfterTheirSignIns() throws Exception {
		Accounts.login(Accounts.register("wb"));
		String weibo = "wb" + System.nanoTime();
		// The property is JVM-wide, so the finally block clears it even when an assertion fails.
		System.setProperty("stub.auth.account", weibo);
		try {
			MeSettingAccountActivity account = openAccount();
			account.findViewById(R.id.btn_me_setting_account_weibo).performClick();
			Accounts.until(() -> "已绑定".equals(account.weiboStatusView.getText().toString()));
			assertEquals(weibo, MyApplication.getInstance().openIds.get("weibo"));
			ApiJsonResponseUser info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
			assertEquals(weibo, info.getData().getOauth_uid());
			account.findViewById(R.id.btn_me_setting_account_qq).performClick();
			Accounts.until(() -> "已绑定".equals(account.qqStatusView.getText().toString()));
			// The property is unchanged, so the QQ binding returns the same account name, and the
			// server then reports QQ as the oauth type, the last one bound.
			assertEquals(weibo, MyApplication.getInstance().openIds.get("qq"));
			info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
			assertEquals("qq", info.getData().getOauth_type());
		} finally {
			System.clearProperty("stub.auth.account");
		}
	}
}
