package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A fresh account for each paopao, gold or charge test, registered through the app's own request. */
final class PaopaoTestSupport {
	private PaopaoTestSupport() {
	}

	/** Registers a new account (a unique phone number) and makes it the app's logged-in user. */
	static User login(int gender) throws Exception {
		User user = new User();
		user.setPhone("139" + (System.nanoTime() % 100000000L));
		user.setPassword("secret1");
		user.setNick("pp" + (System.nanoTime() % 10000));
		user.setGender(gender);
		user.setYear(1995);
		user.setMonth(5);
		user.setDay(6);
		user.setHope("1");
		user.setOs("android");
		user.setModel("robolectric");
		user.setUuid("u" + System.nanoTime());
		user.setImei("0");
		File photo = File.createTempFile("head", ".jpg");
		user.setPhoto(photo.getPath());
		ApiJsonResponse<User> reg = call(c -> new ApiClient().register(user, "test", c));
		assertEquals(reg.getMessage(), "success", reg.getStatus());
		User me = reg.getData();
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("USER", new Gson().toJson(me)).commit();
		app.setUser(me);
		return me;
	}

	/** Runs one ApiClient request and waits for its answer on the main looper. */
	@SuppressWarnings("unchecked")
	static <T> T call(Consumer<ResponseCallback> request) throws InterruptedException {
		AtomicReference<Object> answer = new AtomicReference<Object>();
		request.accept(new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				answer.set(response);
			}
		});
		for (int i = 0; i < 100 && answer.get() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return (T) answer.get();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle(controller.get());
		return controller.get();
	}

	static <T extends Activity> T open(Class<T> type) throws InterruptedException {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	static void click(Activity activity, int id) throws InterruptedException {
		View view = activity.findViewById(id);
		view.performClick();
		settle(activity);
	}

	/** Lets the main looper and the stand-ins run for a while (the app's requests run on their own threads). */
	static void settle(Activity activity) throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(40);
		}
	}
}
