/*
 * Handles the server's payment-creation response for MeChargeActivity. After a success status, it
 * records any bonus attached to the order. It then builds an order string from the returned pay id
 * and the selected gold amount, signs it, and starts MeChargePayThread so the payment runs in the
 * background.
 */
package com.prinovik.activity;

import android.util.Log;
import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePaymentCreate;
import com.prinovik.api.dto.HomeTask;

import java.net.URLEncoder;

class MeChargePaymentCallback extends ResponseCallback {
    final MeChargeActivity activity;

    MeChargePaymentCallback(
    		  final MeChargeActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {

        activity.loadingDialog.dismiss();
        
        final ApiJsonResponsePaymentCreate res = (ApiJsonResponsePaymentCreate) result;

        if (res == null
                || !"success".equalsIgnoreCase(res.getStatus())) {
            return;
        }

        try {
            HomeTask.HomeTaskItem item = res.getData().getPayment();
            
            // A null payment item means no bonus. Otherwise payPending is set, and the item's gold
            // and score go into retryCount and selectedIndex; MeChargeResultHandler reads these
            // when the pay result arrives.
            if (item == null) {
            	activity.payPending = false;
            } else {
            	activity.payPending = true;
            	activity.retryCount = item.getGold();
            	activity.selectedIndex = item.getScore();
            	
            }

            // start pay for this order
            Log.i("ExternalPartner", "onItemClick");
            String payid = res.getData().getPayid();
            String orderInfo = activity.buildOrderInfo(payid, "充值" + activity.selectedPayment.getGold() + "蜜约信用");

            String sign = URLEncoder.encode(com.alipay.android.SignUtils.sign(orderInfo, "YOUR_RSA_PRIVATE_KEY"));
            // The signature is computed over the unsigned order string, then appended in quotes
            // together with the sign type, so signing must happen before this append.
            orderInfo += "&sign=\"" + sign + "\"&" + activity.getSignType();

            Log.i("ExternalPartner", "start pay");
            Log.i("alipay-sdk", "info = " + orderInfo);
            // start the pay.
            new MeChargePayThread(this, orderInfo).start();
        } catch (Exception e) {
            e.printStackTrace();
            android.widget.Toast.makeText(activity, "Failure calling remote service", Toast.LENGTH_SHORT)
                    .show();
        }
        
    }
}
