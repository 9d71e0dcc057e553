/*
 * Drives the app from its launcher intent through each activity it starts, under Robolectric with
 * native graphics, and checks which screen a start ends on: for a first run, for a saved login,
 * for a refused saved login, and for a second start that makes a share. start() builds the
 * activity named by the pending intent and calls settle(), which advances the main looper's clock
 * until that activity starts another. A TabActivity first goes through tab(), which builds its
 * current tab's child by hand and records it in the LocalActivityManager. The saved login lives in
 * the "userInfo" shared preferences, and saveLogin() writes it there with the password's MD5
 * before start() runs. show() and visibleText() report what the final screen displays: the text is
 * printed, and the screen is drawn to target/screen.png.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The app's start, as the start command (stubs/start.sh) runs it: from the manifest's launcher
 * activity, following each activity the app starts, against the stand-ins. Each test prints the
 * screen it reaches (activity and visible text) and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void firstRunShowsTheIntro() throws Exception {
		// With no saved preferences the chain from the launcher stops on the first-run screen. The
		// class is compared by its name string, the subclass with the trailing underscore.
		Activity screen = start();
		show(screen);
		assertEquals("com.prinovik.activity.LoginFirstTimeActivity_", screen.getClass().getName());
	}

	/** A login saved where the app keeps it (an account the stand-in starts with) logs in from the splash. */
	@Test
	public void savedLoginOpensTheMainTabs() throws Exception {
		// The first account in the server's accounts file is used. Its "account" and "password"
		// keys feed the saved login, and its "nick" key feeds the final check.
		Map<String, String> account;
		try (Reader in = new FileReader("stubs/server/accounts.json")) {
			// The anonymous TypeToken subclass keeps the generic List<Map<String, String>> type at
			// runtime, so Gson builds maps of strings for each entry.
			account = new Gson().<List<Map<String, String>>>fromJson(in, new TypeToken<List<Map<String, String>>>() {}.getType()).get(0);
		}
		// This must be written before start(), because the screen the chain ends on depends on
		// these preferences.
		saveLogin(account.get("account"), account.get("password"));
		Activity screen = start();
		assertEquals("com.prinovik.activity.MainActivity", screen.getClass().getName());
		// The tab click only switches the TabHost, and no tab activity is started for it. tab()
		// builds the profile tab's activity before its text can show, and settle() then lets its
		// loading run.
		screen.findViewById(R.id.main_tab_me).performClick();
		settle(tab((TabActivity) screen));
		show(screen);
		// The decor view now holds the child tab's decor view inside tabcontent, so visibleText
		// finds the nick that the tab shows.
		assertTrue(visibleText(screen.getWindow().getDecorView()).contains(account.get("nick")));
	}

	/** A saved login that the server refuses (its password changed since) leads to the login screen, the account filled in. */
	@Test
	public void refusedSavedLoginOpensTheLoginScreen() throws Exception {
		String phone = Accounts.freshPhone();
		Accounts.register(phone, "pass123");
		// The account is saved with the MD5 of a password other than the registered one, so the
		// automatic login sends credentials the server refuses.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("RUN_FIRST_TIME", false)
				.putString("USER_NAME", phone).putString("PASSWORD", md5("pass124")).commit();
		// The cast itself checks that the chain ended on the login screen. The assertion then
		// checks that the account field holds the saved USER_NAME.
		LoginActivity_ screen = (LoginActivity_) start();
		assertEquals(phone, screen.inputEdit.getText().toString());
	}

	/** Each start with the saved login reaches the main tabs; the one at the login count the server's config gives ("pop") shares to WeChat Moments. */
	@Test
	public void secondStartWithTheSavedLoginSharesAtTheConfiguredCount() throws Exception {
		String phone = Accounts.freshPhone();
		Accounts.register(phone, "pass123");
		Accounts.logout();
		saveLogin(phone, "pass123");
		assertEquals(MainActivity.class, start().getClass());
		// This waits for the share configs that arrive after the first login. The gold is still 0
		// after this one start, so no reward has been given yet.
		Accounts.until(() -> MyApplication.getInstance().getShareConfigs() != null);
		assertEquals(0, MyApplication.getInstance().getCurrentUser().getGold().intValue());
		// The second start with the same saved login is the one expected to share, so the check
		// that follows waits for the gold to rise above 0.
		assertEquals(MainActivity.class, start().getClass());
		Accounts.until(() -> MyApplication.getInstance().getCurrentUser().getGold() > 0); // the share made, reported and rewarded
	}

	/** Saves a login where the app keeps it, as a login leaves it. */
	static void saveLogin(String account, String password) throws Exception {
		// RUN_FIRST_TIME false gets past the first-run intro. commit() writes synchronously, so
		// the next start() reads these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("RUN_FIRST_TIME", false)
				.putString("USER_NAME", account).putString("PASSWORD", md5(password)).commit();
	}

	/** The password as the app keeps it after a login: its MD5 in hex, as the stand-in stores it. */
	static String md5(String password) throws Exception {
		// BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x pads
		// with leading zeros. For example, a digest whose first byte is 0x0a gives a string that
		// starts with "0a", not "a", so the result is always 32 hex digits.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))));
	}

	/** Starts the launcher activity and each activity that it and the next ones start, and returns the last. */
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Each loop replaces the intent with the one the current activity started. A null from
		// settle() ends the chain.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity current = null;
		while (intent != null) {
			// The class is loaded by the intent's component name, so every intent in the chain
			// must name its activity explicitly; getComponent() is null on an implicit intent and
			// the call would throw.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() runs create, start, postCreate, resume and visible. The intent is passed in
			// so that the activity sees its extras.
			current = Robolectric.buildActivity(type, intent).setup().get();
			// For a TabActivity, the current tab's child is built and settled first. settle() then
			// watches the TabActivity itself, so only activities that it starts carry the chain
			// on.
			intent = settle(current instanceof TabActivity ? tab((TabActivity) current) : current);
		}
		// This is null only if the package has no launch intent.
		return current;
	}

	/**
	 * Starts the current tab's activity and shows it in the tab content, as the TabActivity's
	 * LocalActivityManager would (Robolectric's TabHost starts none), and returns it.
	 */
	@SuppressWarnings("unchecked")
	static Activity tab(TabActivity main) throws Exception {
		TabHost host = main.getTabHost();
		String tag = host.getCurrentTabTag();
		// A child already recorded under this tag by an earlier call is reused instead of being
		// built again.
		Activity child = main.getLocalActivityManager().getActivity(tag);
		if (child == null) {
			// The content intent set on the current TabSpec is read through the TabHost's and
			// TabSpec's shadows.
			Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(((ShadowTabHost) Shadow.extract(host)).getCurrentTabSpec())).getContentAsIntent();
			child = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.create().start().postCreate(null).resume().get();
			// The child is wrapped in a LocalActivityRecord made by reflection and put into the
			// manager's private mActivities map under its tag, so that a later getActivity(tag)
			// returns it and no second child is built.
			Constructor<?> record = Class.forName("android.app.LocalActivityManager$LocalActivityRecord").getDeclaredConstructor(String.class, Intent.class);
			record.setAccessible(true);
			Object r = record.newInstance(tag, intent);
			Field activity = r.getClass().getDeclaredField("activity");
			activity.setAccessible(true);
			activity.set(r, child);
			Field activities = LocalActivityManager.class.getDeclaredField("mActivities");
			activities.setAccessible(true);
			((Map<String, Object>) activities.get(main.getLocalActivityManager())).put(tag, r);
		}
		// Clearing tabcontent first keeps exactly one child view in it when tab() runs again for
		// the same tab or another.
		ViewGroup content = main.findViewById(android.R.id.tabcontent);
		content.removeAllViews();
		content.addView(child.getWindow().getDecorView());
		// This lets the child's own loading run. Any activity the child starts is dropped, because
		// only the TabActivity's starts are returned to the chain.
		settle(child);
		return main;
	}

	/**
	 * Runs the main looper with its clock (past the splash's delay) while the stand-ins answer,
	 * until the activity starts another (returned) or three seconds pass with none.
	 */
	static Intent settle(Activity activity) throws InterruptedException {
		// There are 60 rounds of 100 ms looper time plus a 50 ms real sleep: 6 s of virtual clock
		// and about 3 s of wall time. The sleeps give asynchronous replies time to post back to
		// the main looper.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// getNextStartedActivity removes the intent it returns, so each start is seen once.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * The decor view is drawn at its laid-out size. Math.max(1, …) keeps createBitmap from
	 * throwing when a view measures 0 wide or 0 high.
	 */
	static void show(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getName() + "\n" + visibleText(root));
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target directory must already
		// exist or the stream fails to open.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Depth-first in child order, each non-empty TextView that isShown() adds one line. That
	 * includes buttons and edit fields, which are TextViews, and excludes any view whose own
	 * visibility or an ancestor's hides it.
	 */
	static String visibleText(View view) {
		StringBuilder text = new StringBuilder();
		if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append('\n');
		}
		// Hidden groups are still walked, but isShown() drops their text.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(visibleText(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
}
