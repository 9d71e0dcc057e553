package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test accounts, each new, registered through the app's own registration request against the backend stand-in. */
final class Accounts {

	private Accounts() {
	}

	static User register(String nick) throws Exception {
		return register(nick, 1, 1990, 0);
	}

	/** Registers a new account (a unique phone) with the given nick, gender, birth year and city (0: none). */
	static User register(String nick, int gender, int year, int city) throws Exception {
		User u = new User();
		u.setPhone("1" + String.format("%010d", Math.floorMod(UUID.randomUUID().getLeastSignificantBits(), 10_000_000_000L)));
		u.setPassword("secret1");
		u.setNick(nick + u.getPhone().substring(7));
		u.setGender(gender);
		u.setYear(year);
		u.setMonth(1);
		u.setDay(1);
		u.setHope("1");
		u.setCity(city == 0 ? null : city);
		u.setOs("android");
		u.setModel("test");
		u.setUuid(UUID.randomUUID().toString());
		u.setImei("0");
		u.setPhoto(image());
		ApiJsonResponseUser r = await(cb -> new ApiClient().register(u, "test", cb));
		assertEquals(r.getMessage(), "success", r.getStatus());
		return r.getData();
	}

	/** Ends the session as a new process would start: no user's cookies left for the next test. */
	static void logout() throws Exception {
		java.lang.reflect.Field cookies = HttpUtils.class.getDeclaredField("cookies");
		cookies.setAccessible(true);
		((java.util.Map<?, ?>) cookies.get(null)).clear();
	}

	/** A small picture file to send. */
	static String image() throws Exception {
		File photo = File.createTempFile("face", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] { (byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9 });
		}
		return photo.getPath();
	}

	/** Makes the user the logged-in one, as a login does: the app's user and the session cookies. */
	static User login(User u) {
		MyApplication.getInstance().setUser(u);
		HashMap<String, String> cookies = new HashMap<String, String>();
		cookies.put("uid", u.getUid().toString());
		cookies.put("token", u.getToken());
		HttpUtils.updateCookies(cookies);
		return u;
	}

	/** Hands the chat service's binder to the screens that bind it, as Android would (Robolectric binds none itself). */
	static void serveChat() {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		com.prinovik.service.PaopaoService s = org.robolectric.Robolectric.buildService(com.prinovik.service.PaopaoService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.prinovik.service.PaopaoService.class), s.onBind(null));
	}

	/** Makes a request through the app's ApiClient and returns its answer. */
	@SuppressWarnings("unchecked")
	static <T> T await(Consumer<ResponseCallback> call) throws InterruptedException {
		Object[] got = new Object[1];
		call.accept(new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				got[0] = response;
			}
		});
		until(() -> got[0] != null);
		return (T) got[0];
	}

	/** The text of the latest toast the app showed (its toasts carry their own view), or null. */
	static String toast() {
		android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
		return t == null ? null : ((android.widget.TextView) t.getView().findViewById(com.solvomex.network.R.id.tv_toast_message)).getText().toString();
	}

	/** Runs the main looper while the stand-ins answer, until the condition holds (at most ten seconds). */
	static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
