/*
 * Delivers a result from any thread to onResponse, which subclasses override, running it on the
 * thread that constructed the callback. deliver wraps the object in a Message under WHAT_RESPONSE
 * and posts it to a Handler bound to that thread's Looper, and the handler's handleMessage unwraps
 * it and calls onResponse.
 */
package com.prinovik.api.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Callback that hands a response to {@link #onResponse(Object)} on the thread that created it. Responses are only
 * delivered when the creating thread has a Looper.
 */
public class ResponseCallback {

	static final int WHAT_RESPONSE = 1;

	/** Handler bound to the creating thread's looper; null when that thread has none. */
	ResponderHandler handler = null;

	/**
	 * The Looper is looked up on the constructing thread, so a callback built on a plain worker
	 * thread gets no handler and never reaches onResponse.
	 */
	public ResponseCallback() {
		if (Looper.myLooper() != null) {
			Log.d("listen", "new ResponderHandler");
			handler = new ResponderHandler(this);
		}
	}

	public void onResponse(Object response) {
	}

	protected void dispatchMessage(Message msg) {
		// A message is also dropped, without notice, when the thread calling deliver has been
		// interrupted.
		if (!Thread.currentThread().isInterrupted() && (handler != null)) {
			handler.sendMessage(msg);
		}
	}

	public final void deliver(Object obj) {
		Message msg = createMessage(WHAT_RESPONSE, obj);
		dispatchMessage(msg);
	}

	protected Message createMessage(int what, Object object) {
		Message msg = null;
		if (handler != null) {
			msg = handler.obtainMessage(what, object);
		} else {
			// Without a handler a pooled Message is still filled in, but dispatchMessage then
			// discards it.
			msg = Message.obtain();
			if (msg != null) {
				msg.what = what;
				msg.obj = object;
			}
		}
		return msg;
	}

	class ResponderHandler extends Handler {
		private final WeakReference<ResponseCallback> responder;

		ResponderHandler(ResponseCallback obj) {
			responder = new WeakReference<ResponseCallback>(obj);
		}

		@Override
		public void handleMessage(Message msg) {
			ResponseCallback obj = responder.get();
			if (obj != null) {
				// Only WHAT_RESPONSE reaches onResponse; any other what code is ignored.
				switch(msg.what) {
				case WHAT_RESPONSE:
					obj.onResponse(msg.obj);
					break;
				default:
					break;
				}
			}
		}
	}
}
