/*
 * Runs the blocking AliPay pay call for a prepared order string on a background thread. It then
 * posts the raw result string to the charge activity's payHandler, which parses it on the
 * handler's own thread.
 */
package com.prinovik.activity;

import android.os.Message;
import android.util.Log;

class MeChargePayThread extends Thread {
	final MeChargePaymentCallback chargeCallback;
        private final String orderInfo;
        MeChargePayThread(MeChargePaymentCallback chargeCallback,String orderInfo) {
        	this.chargeCallback = chargeCallback;
        	this.orderInfo = orderInfo;
        }

        public void run() {
            com.alipay.android.app.sdk.AliPay payTask = new com.alipay.android.app.sdk.AliPay(chargeCallback.activity,
            		chargeCallback.activity.payHandler);
            // call pay method
            String result = payTask.pay(orderInfo);
            Log.i("alipay-sdk", "result = " + result);
            Message msg = new Message();
            // The value 1 marks this message as a pay result, and obj carries the result string
            // for the handler to read.
            msg.what = 1;
            msg.obj = result;
            chargeCallback.activity.payHandler.sendMessage(msg);
        }
    };
