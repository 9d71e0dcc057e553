/*
 * Handles the prize-list reply on the gold screen. On success it builds a new prize adapter over
 * the returned list and sets it on the gold list; a failed status toasts the server message
 * instead.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.adapter.PrizeAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePrizeList;
import com.prinovik.api.dto.PrizeInfo;

import java.util.List;

class MyGoldPrizeListCallback extends ResponseCallback {
	final MyGoldActivity activity;

	MyGoldPrizeListCallback(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		ApiJsonResponsePrizeList response = (ApiJsonResponsePrizeList) results;

		if ((response != null)
				&& ("success".equalsIgnoreCase(response.getStatus()))) {
			List<PrizeInfo> list = response.getData();

			// A null list leaves the current adapter in place. Each successful reply replaces the
			// adapter rather than updating it.
			if (list != null) {
				this.activity.adapter = new PrizeAdapter(this.activity, list,
						this.activity.application);

				this.activity.goldList.setAdapter(this.activity.adapter);
			}
		} else if (response != null) {
			ToastUtil.makeToast(this.activity, response.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
