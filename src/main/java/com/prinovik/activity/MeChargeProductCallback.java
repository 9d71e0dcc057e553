/*
 * Turns the server's charge-product response into MeChargeActivity's price list. Each map entry
 * becomes a Payment whose gold is the key and whose price is the value. A new ChargeItemAdapter
 * over these Payments is then set on priceList.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.adapter.ChargeItemAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHash;
import com.prinovik.api.dto.Payment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeChargeProductCallback extends ResponseCallback {
    final MeChargeActivity activity;

    MeChargeProductCallback(
    		  final MeChargeActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        activity.loadingDialog.dismiss();

        ApiJsonResponseHash res = (ApiJsonResponseHash) result;
        // A non-success status shows the server's message as a toast and leaves the existing
        // adapter untouched.
        if (!"success".equalsIgnoreCase(res.getStatus())) {
        	ToastUtil.makeToast(activity, res.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        LinkedHashMap<Integer, Float> hash = res.getData();

        List<Payment> list = new ArrayList<Payment>();

        // LinkedHashMap iterates in insertion order, so for example a map holding 100→10.0 then
        // 500→45.0 yields those two rows in that order.
        for (Map.Entry<Integer, Float> entry : hash.entrySet()) {
            Payment p = new Payment();
            p.setGold(entry.getKey());
            p.setPrice(entry.getValue());
            list.add(p);
        }

        activity.priceAdapter = new ChargeItemAdapter(activity, list);
        activity.priceList.setAdapter(activity.priceAdapter);

    }

}
