/*
 * Handles the user-info reply on the gold screen by writing the returned gold value into the gold
 * text view.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

class MyGoldBalanceCallback extends ResponseCallback {
	final MyGoldActivity activity;

	MyGoldBalanceCallback(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		ApiJsonResponseUser response = (ApiJsonResponseUser) results;

		if ((response != null) && (response.getData() != null)) {
			Long gold = response.getData().getGold();
			// A null gold is written as the text "null", because StringBuilder.append converts it
			// that way.
			this.activity.goldText.setText(new StringBuilder().append(gold)
					.toString());
		}
	}
}
