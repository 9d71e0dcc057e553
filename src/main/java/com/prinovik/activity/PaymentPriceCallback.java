/*
 * Handles the price list response for the share activity. It closes the loading dialog, turns the
 * gold-to-price map into Payment rows and puts a new ChargeItemAdapter on the price list, or shows
 * the server message when the status is not success.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.adapter.ChargeItemAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHash;
import com.prinovik.api.dto.Payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PaymentPriceCallback extends ResponseCallback {

	final PaopaoShareActivity activity;
	PaymentPriceCallback(PaopaoShareActivity pa){
		this.activity = pa;
	}
	@Override
	public void onResponse(Object data) {
		// Dismissed before the status check, so the dialog closes on both branches.
		activity.loadingDialog.dismiss();
		ApiJsonResponseHash apiJsonResponseHash=(ApiJsonResponseHash)data;
		if ("success".equalsIgnoreCase(apiJsonResponseHash.getStatus())) {
			LinkedHashMap<Integer,Float> hashMap = apiJsonResponseHash.getData();

			List<Payment> paymentList = new ArrayList<Payment>();
			// LinkedHashMap iterates in insertion order, so entries {100=6.0, 500=30.0} give two
			// Payment rows in that order.
			Iterator iter = hashMap.entrySet().iterator();
			while (iter.hasNext()) {
				Payment apiJsonResponseFloat = new Payment();
				Map.Entry entry = (Map.Entry) iter.next();
				apiJsonResponseFloat.setGold((Integer) entry.getKey());
				apiJsonResponseFloat.setPrice((Float)entry.getValue());
				paymentList.add(apiJsonResponseFloat);
			}
			activity.adapter = new ChargeItemAdapter(activity,paymentList);
			activity.priceListView.setAdapter(activity.adapter);
		}
		else {
			ToastUtil.makeToast(activity, apiJsonResponseHash.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

	}
}
