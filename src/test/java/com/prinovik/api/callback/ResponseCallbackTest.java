/*
 * Checks that a ResponseCallback whose deliver is called on a worker thread does not run
 * onResponse there. Nothing is received by the time the worker has finished. The response shows
 * up, on the main looper's thread, only once that looper is idled.
 */
package com.prinovik.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

	@Test
	public void deliversResponseOnTheCreatingLooper() throws Exception {
		AtomicReference<Object> got = new AtomicReference<>();
		AtomicReference<Thread> on = new AtomicReference<>();
		ResponseCallback callback = new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				got.set(response);
				on.set(Thread.currentThread());
			}
		};
		Thread worker = new Thread(() -> callback.deliver("answer"));
		worker.start();
		worker.join();
		// Still empty after join: the worker's deliver call did not run onResponse inline.
		assertNull(got.get());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("answer", got.get());
		assertEquals(Looper.getMainLooper().getThread(), on.get());
	}
}
