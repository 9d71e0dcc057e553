/*
 * Runs the AliPay payment off the UI thread, because pay() returns only once it has a result, then
 * hands that result string to the activity's handler as a message.
 */
package com.prinovik.activity;

import android.os.Message;
import android.util.Log;

class AlipayPayThread extends Thread {
	final PaopaoSharePaymentCallback shareCallback;
	private final String orderInfo;
	
	AlipayPayThread(PaopaoSharePaymentCallback shareCallback, String orderInfo) {
		this.shareCallback = shareCallback;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// start the pay.
		com.alipay.android.app.sdk.AliPay alipay = new com.alipay.android.app.sdk.AliPay(shareCallback.activity, shareCallback.activity.handler);

		String result = alipay.pay(orderInfo);
		Log.i("alipay-sdk", "result = " + result);

		Message msg = new Message();
		// what 1 is one of the two codes PaopaoShareAlipayHandler acts on, and obj carries the raw
		// result string it parses.
		msg.what = 1;
		msg.obj = result;
		shareCallback.activity.handler.sendMessage(msg);
	}
}
