/*
 * Receives the server's payment-creation reply for PaopaoShareActivity and starts the AliPay flow.
 * On success the reply's reward item is copied into the activity. An order string is then built,
 * signed and extended with the signature and sign type, and AlipayPayThread runs it. The reward
 * fields are set before the thread starts because PaopaoShareAlipayHandler reads them when the
 * result arrives.
 */
package com.prinovik.activity;

import android.util.Log;
import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePaymentCreate;
import com.prinovik.api.dto.HomeTask;

import java.net.URLEncoder;

class PaopaoSharePaymentCallback extends ResponseCallback {
	final PaopaoShareActivity activity;
	
	PaopaoSharePaymentCallback(PaopaoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// The dialog closes first, so it is dismissed even for null, failed or throwing replies.
		activity.loadingDialog.dismiss();

		ApiJsonResponsePaymentCreate val = (ApiJsonResponsePaymentCreate) response;
		if (val != null && "success".equalsIgnoreCase(val.getStatus())) {
			try {
				HomeTask.HomeTaskItem taskObject = val.getData().getPayment();
				
				// A missing reward item only clears hasReward; rewardGold and rewardScore are left
				// as they were.
				if (taskObject == null) {
					activity.hasReward = false;
				} else {
					activity.hasReward = true;
					activity.rewardGold = taskObject.getGold();
					activity.rewardScore = taskObject.getScore();
				}										
				
				Log.i("ExternalPartner", "onItemClick");
				String info = activity.buildPaymentParams(val.getData().getPayid(), "充值" + activity.payment.getGold() + "蜜约信用");
				
				String sign = com.alipay.android.SignUtils.sign(info, "YOUR_RSA_PRIVATE_KEY");
				// The signature is URL-encoded before being quoted into the order string.
				sign = URLEncoder.encode(sign);
				
				info += "&sign=\"" + sign + "\"&" + activity.getSignType();						
				
				Log.i("ExternalPartner", "start pay");
				Log.i("alipay-sdk", "info = " + info);

				// start the pay.
				final String orderInfo = info;
				Thread payThread = new AlipayPayThread(this, orderInfo);
				payThread.start();
			} catch (Exception ex) {
				// Any exception while building or signing is logged and toasted, and no payment
				// thread is started.
				ex.printStackTrace();
				Toast.makeText(activity, "Failure calling remote service", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
