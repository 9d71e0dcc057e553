/*
 * Shared helpers for the paopao, shop and task tests. login registers an account and installs it
 * as the current user, and call blocks on one request. open and click drive Robolectric activities
 * and always finish with settle, so asynchronous work can answer before any assertion.
 */
package com.prinovik.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.time.Duration;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A fresh account for each paopao, gold or charge test, registered through the app's own request. */
final class PaopaoTestSupport {
	private PaopaoTestSupport() {
	}

	/** Registers a new account through the app's own request and makes it the app's logged-in user. */
	static User login(int gender) throws Exception {
		User me = Accounts.register("pp", gender, 1995, 0);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The user is both saved as JSON under USER in the userInfo preferences and set on the
		// application, so code reading either one finds the same account.
		app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("USER", new Gson().toJson(me)).commit();
		app.setUser(me);
		return me;
	}

	/** Runs one ApiClient request and waits for its answer on the main looper. */
	static <T> T call(Consumer<ResponseCallback> request) throws InterruptedException {
		return Accounts.await(request);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		// setup() runs create, start, post-create, resume and visible before the activity is
		// settled.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle(controller.get());
		return controller.get();
	}

	static <T extends Activity> T open(Class<T> type) throws InterruptedException {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	static void click(Activity activity, int id) throws InterruptedException {
		View view = activity.findViewById(id);
		// performClick runs the listener synchronously; settle then lets anything it posted or
		// started run.
		view.performClick();
		settle(activity);
	}

	/** Lets the main looper and the stand-ins run for a while (the app's requests run on their own threads). */
	static void settle(Activity activity) throws InterruptedException {
		// Fifteen rounds give about 1.5 s of looper time and 0.6 s of real time. idleFor moves the
		// main looper's clock forward, while the sleep gives background threads real time to post
		// back.
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(40);
		}
	}
}
