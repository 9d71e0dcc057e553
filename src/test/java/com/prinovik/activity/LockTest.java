/*
 * Robolectric tests of the hand-drawn lock pattern. They set it up twice to confirm it, are asked
 * for it before a change, clear it with the account password, and are logged out after six wrong
 * tries. Each test registers a fresh account, makes it the current user and keeps a per-user
 * settings store, where the saved pattern sits under "lock_key". The draw helper turns dot indices
 * into touch events on a pattern view.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.viewext.LockPatternView;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
	/**
	 * Goes down the left column and then along the bottom row; it is saved as the dot indices
	 * joined together, "03678".
	 */
	static final int[] L = {0, 3, 6, 7, 8};

	MyApplication app;
	PrefsHelper settings;

	/**
	 * Each test runs with a new phone number, so accounts and per-user settings never carry over
	 * between tests.
	 */
	@Before
	public void loggedIn() throws Exception {
		String phone = Accounts.freshPhone();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		app.setUser(Accounts.register(phone, "pass123"));
		new PrefsHelper(app, "userInfo").setString("USER_NAME", phone);
		// The settings store is named after the user's uid, so each account's lock key is kept
		// apart.
		settings = new PrefsHelper(app, "setting" + app.getCurrentUser().getUid());
	}

	/** Draws through the dots (0 to 8, row by row) with the finger. */
	static void draw(LockPatternView view, int... dots) {
		// Assumes a 3x3 grid of square cells centred in the view, each cell a third of the shorter
		// side. For a 300x480 view, size=100, left=0 and top=90, so dot 5 lands at
		// x=100*(2+.5)=250 and y=90+100*(1+.5)=240.
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
		float left = (view.getWidth() - size * 3) / 2, top = (view.getHeight() - size * 3) / 2;
		long t = SystemClock.uptimeMillis();
		// Runs one more time than there are dots: DOWN on the first dot, MOVE through the others,
		// and UP on the last dot again, since the index is clamped. For L that is DOWN 0, MOVE 3,
		// 6, 7, 8, UP 8.
		for (int i = 0; i <= dots.length; i++) {
			int dot = dots[Math.min(i, dots.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Every event shares the same down time and event time, and each is handled before the
			// next is sent.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, left + size * (dot % 3 + .5f), top + size * (dot / 3 + .5f), 0));
		}
	}

	/** Opens the setup from the hand password settings, as the user does. */
	Intent openSetup() throws Exception {
		MeHandPasswdActivity_ settingsScreen = Robolectric.buildActivity(MeHandPasswdActivity_.class).setup().get();
		settingsScreen.findViewById(R.id.btn_me_hand_passwd).performClick();
		// The button only records the activity it starts; this returns that started Intent so the
		// test can build the next screen from it.
		return AppStartTest.settle(settingsScreen);
	}

	@Test
	public void setsUpAPatternThenAsksForItBeforeAChange() throws Exception {
		Intent next = openSetup();
		// With no saved key, the settings button leads to the setup screen.
		assertEquals(LockSetupActivity_.class.getName(), next.getComponent().getClassName());
		LockSetupActivity_ setup = Robolectric.buildActivity(LockSetupActivity_.class, next).setup().get();
		draw(setup.patternView, L);
		// The first drawing is not saved yet; the screen asks for the same pattern to be drawn
		// again.
		assertEquals("请再次绘制解锁图案", setup.messageView.getText().toString());
		draw(setup.patternView, L);
		assertTrue(setup.isFinishing());
		// Only a second drawing that matches closes the setup and stores the key.
		assertEquals("03678", settings.getString("lock_key", null));

		next = openSetup();
		// Once a key exists, the same button opens the lock screen instead, so the old pattern
		// must be drawn before a change.
		assertEquals(LockActivity_.class.getName(), next.getComponent().getClassName());
		LockActivity_ lock = Robolectric.buildActivity(LockActivity_.class, next).setup().get();
		draw(lock.patternView, 0, 1, 2, 5);
		// A wrong pattern counts down the remaining tries, starting from 5 after the first miss.
		assertEquals("密码错误，还可以输入5次", lock.wrongPasswordText.getText().toString());
		draw(lock.patternView, L);
		assertTrue(lock.isFinishing());
		// After the right pattern, the lock screen closes and goes on to the setup for a new one.
		assertEquals(LockSetupActivity_.class.getName(), AppStartTest.settle(lock).getComponent().getClassName());
	}

	@Test
	public void refusesAShortOrUnmatchedPattern() throws Exception {
		LockSetupActivity_ setup = Robolectric.buildActivity(LockSetupActivity_.class).setup().get();
		draw(setup.patternView, 0, 1, 2);
		// Three dots are too few; the setup says so in a toast and waits for a new first drawing.
		assertEquals("至少连接4个点，请重试", Accounts.toast());
		draw(setup.patternView, L);
		draw(setup.patternView, 0, 1, 2, 5);
		assertEquals("两次图案不一致，请重新绘制", setup.messageView.getText().toString());
		// A second drawing that differs from the first shows the mismatch message, and no key is
		// stored.
		assertNull(settings.getString("lock_key", null));
	}

	/** A forgotten pattern: the account's password, as the login saved it, clears the lock; another does not. */
	@Test
	public void theAccountPasswordClearsAForgottenPattern() throws Exception {
		settings.setString("lock_key", "03678");
		// Stores the account's password under PASSWORD, as a login does; the forgot dialog checks
		// what is typed against it.
		new PrefsHelper(app, "userInfo").setString("PASSWORD", app.getCurrentUser().getPassword());
		LockActivity_ lock = Robolectric.buildActivity(LockActivity_.class).setup().get();
		lock.findViewById(R.id.lock_pattern_forget).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edt_hand_password_info_dialog)).setText("pass124");
		dialog.findViewById(R.id.hand_pwd_info_dialog_yes).performClick();
		assertEquals("密码错误", Accounts.toast());
		// A wrong password only shows a toast; the lock stays open.
		assertFalse(lock.isFinishing());
		((EditText) dialog.findViewById(R.id.edt_hand_password_info_dialog)).setText("pass123");
		dialog.findViewById(R.id.hand_pwd_info_dialog_yes).performClick();
		assertTrue(lock.isFinishing());
		// The right password closes the lock and removes the saved key.
		assertNull(settings.getString("lock_key", null));
	}

	@Test
	public void sixWrongPatternsLogOut() throws Exception {
		settings.setString("lock_key", "03678");
		LockActivity_ lock = Robolectric.buildActivity(LockActivity_.class).setup().get();
		for (int i = 0; i < 6; i++) {
			draw(lock.patternView, 0, 1, 2, 5);
		}
		// The sixth miss ends the tries. The user is sent to the login screen with the saved user
		// name, the saved password is emptied to "", and the current user is dropped.
		assertEquals("6次输入错误，请重新登录", Accounts.toast());
		Intent next = AppStartTest.settle(lock);
		assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals(app.getSharedPreferences("userInfo", 0).getString("USER_NAME", null), next.getStringExtra("usersplash"));
		assertEquals("", app.getSharedPreferences("userInfo", 0).getString("PASSWORD", null));
		assertNull(app.getCurrentUser());
	}
}
