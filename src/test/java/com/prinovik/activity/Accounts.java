/*
 * Test helpers that create accounts through ApiClient.register, set or clear the logged-in
 * session, and bind the chat service under Robolectric. They also read back outbox codes, toasts
 * and started activities. Asynchronous requests are waited for by idling the main looper in a
 * polling loop until a callback fills in the answer or the time runs out. Phones are randomized on
 * each call, so repeated runs don't collide with an existing account.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;
import com.solvomex.network.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * For the jobs' tests: fresh accounts registered through the app's own registration request on the
 * backend stand-in, a session as a login leaves it, its outbox, the app's toasts, waiting for answers.
 */
class Accounts {

	static User register(String nick) throws Exception {
		return register(nick, 1, 1990, 0);
	}

	/** Registers a new account (a unique phone) with the given nick, gender, birth year and city (0: none). */
	static User register(String nick, int gender, int year, int city) throws Exception {
		User u = new User();
		// Eleven digits: "1" plus the low 64 bits of a random UUID reduced to ten digits. floorMod
		// keeps negative bits non-negative and %010d zero-fills, so 42 gives "10000000042".
		u.setPhone("1" + String.format("%010d", Math.floorMod(UUID.randomUUID().getLeastSignificantBits(), 10_000_000_000L)));
		u.setPassword("secret1");
		// The nick ends in the phone's last four digits.
		u.setNick(nick + u.getPhone().substring(7));
		u.setGender(gender);
		u.setYear(year);
		u.setMonth(1);
		u.setDay(1);
		u.setHope("1");
		// A city of 0 is sent as null.
		u.setCity(city == 0 ? null : city);
		u.setOs("android");
		u.setModel("test");
		u.setUuid(UUID.randomUUID().toString());
		u.setImei("0");
		// A real PNG file is attached, made by photo().
		u.setPhoto(photo());
		ApiJsonResponseUser r = await(cb -> new ApiClient().register(u, "test", cb));
		// The server's message is the assertion text, so a rejected registration shows the reason.
		assertEquals(r.getMessage(), "success", r.getStatus());
		return r.getData();
	}

	/** Makes the user the logged-in one, as a login does: the app's user and the session cookies. */
	static User login(User u) {
		MyApplication.getInstance().setUser(u);
		return u;
	}

	/** Ends the session as a new process would start: no user's cookies left for the next test. */
	static void logout() throws Exception {
		// Reflection reaches the private static cookie map in HttpUtils; clearing it drops every
		// stored cookie for later requests in the same JVM.
		java.lang.reflect.Field cookies = HttpUtils.class.getDeclaredField("cookies");
		cookies.setAccessible(true);
		((Map<?, ?>) cookies.get(null)).clear();
	}

	/** Hands the chat service's binder to the screens that bind it, as Android would (Robolectric binds none itself). */
	static PaopaoService.LocalBinder serveChat() {
		Application app = RuntimeEnvironment.getApplication();
		PaopaoService s = Robolectric.buildService(PaopaoService.class).create().get();
		// From here on, Robolectric hands this binder to any bindService the app makes for
		// PaopaoService.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PaopaoService.class), s.onBind(null));
		// onBind is called a second time for the return value, which is cast to LocalBinder.
		return (PaopaoService.LocalBinder) s.onBind(null);
	}

	/** Makes a request through the app's ApiClient and returns its answer. */
	@SuppressWarnings("unchecked")
	static <T> T await(Consumer<ResponseCallback> call) throws InterruptedException {
		// A one-element array lets the anonymous callback store the answer from inside the lambda.
		Object[] got = new Object[1];
		call.accept(new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				got[0] = response;
			}
		});
		// A null response never ends the wait and fails as a timeout.
		until(() -> got[0] != null);
		return (T) got[0];
	}

	/** Runs the main looper while the stand-ins answer, until the condition holds (at most ten seconds). */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about ten seconds. idleFor advances Robolectric's clock and
		// runs the main-looper tasks that become due, and the sleep gives background threads real
		// time to answer.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		// Checked once more after the loop, so a timeout fails the test.
		assertTrue("timed out", done.getAsBoolean());
	}

	/** A phone number no other test uses. */
	static String freshPhone() {
		// "139" followed by eight random digits from 10000000 to 99999999, eleven digits in all.
		return "139" + (10000000 + new Random().nextInt(90000000));
	}

	/** A picture file, as the photo chooser hands back. */
	static String photo() throws Exception {
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank 40×40 ARGB bitmap compressed as PNG; PNG ignores the quality argument.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** Registers the phone through the app's registration request and returns the user it answers. */
	static User register(String phone, String password) throws Exception {
		User user = new User();
		user.setPhone(phone);
		user.setPassword(password);
		// "n" plus the phone's last four digits: 13912345678 gives "n5678".
		user.setNick("n" + phone.substring(7));
		user.setGender(1);
		user.setYear(1990);
		user.setMonth(1);
		user.setDay(1);
		user.setPhoto(photo());
		user.setOs("android");
		user.setModel("test");
		// The phone also serves as uuid and imei.
		user.setUuid(phone);
		user.setImei(phone);
		AtomicReference<Object> answer = new AtomicReference<>();
		new ApiClient().register(user, "test", new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				answer.set(response);
			}
		});
		// Polls at most 100 times, about five seconds, each time running only the main-looper
		// tasks already due.
		for (int i = 0; i < 100 && answer.get() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Fails the test unless the status is "success".
		assertEquals("success", ((ApiJsonResponseUser) answer.get()).getStatus());
		return ((ApiJsonResponseUser) answer.get()).getData();
	}

	/** The last code the stand-in sent to the account (its outbox). */
	static String code(String account) throws Exception {
		// The path is relative to the working directory the tests run in.
		if (!Files.exists(Paths.get("target/server/outbox.txt"))) {
			return null; // nothing sent yet
		}
		List<String> lines = Files.readAllLines(Paths.get("target/server/outbox.txt"));
		// Searched from the end so the newest code wins. A line is the account, a space, then the
		// code, so "13900000001 4821" gives "4821".
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (lines.get(i).startsWith(account + " ")) {
				return lines.get(i).substring(account.length() + 1);
			}
		}
		return null;
	}

	/** The text of the last toast the app showed (its toasts carry their own view), or null. */
	static String toast() {
		android.widget.Toast t = ShadowToast.getLatestToast();
		// The text comes from the toast's custom layout, found by its message id.
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast_message)).getText().toString();
	}

	/** Waits while the stand-in answers, as AppStartTest.settle does, and returns the activity started, if any. */
	static String next(Activity activity) throws InterruptedException {
		android.content.Intent next = AppStartTest.settle(activity);
		// Returns the class name of the started activity's component, which compares directly with
		// SomeActivity.class.getName().
		return next == null ? null : next.getComponent().getClassName();
	}
}
