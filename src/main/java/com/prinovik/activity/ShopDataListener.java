/*
 * Handles the gift list reply for PaopaoShopActivity. The loading dialog closes before the reply
 * is checked, and the server's message is shown when the list is refused or missing.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.adapter.GiftAdapter2;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftList;

/**
 * Fills the shop grid with the gifts on sale.
 */
class ShopDataListener extends ResponseCallback {
	final PaopaoShopActivity activity;

	ShopDataListener(PaopaoShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseGiftList response = (ApiJsonResponseGiftList) result;
		if (response == null) {
			return;
		}
		if (!"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// Each reply builds a new adapter, and giftAdapter is replaced along with the grid's
			// adapter, so the field always holds the adapter the grid is showing.
			activity.giftAdapter = new GiftAdapter2(activity, response.getData());
			activity.gridView.setAdapter(activity.giftAdapter);
		}
	}
}
