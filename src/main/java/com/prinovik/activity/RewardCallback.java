/*
 * Handles the reply to an activity report. On success it records the current time under
 * "last_report_time". When the reply also holds a reward with positive gold, it shows the credit
 * dialog with that amount.
 */
package com.prinovik.activity;

import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseActive;
import com.prinovik.api.dto.Reward;

class RewardCallback extends ResponseCallback {

	final BaseActivity activity;
	private final PrefsHelper prefs;

	RewardCallback(BaseActivity activity, PrefsHelper prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	@Override
	public void onResponse(Object responseBody) {
		ApiJsonResponseActive response = (ApiJsonResponseActive) responseBody;
		if (response != null
				&& response.getStatus().equalsIgnoreCase("success")) {
			prefs.setLong("last_report_time",
					System.currentTimeMillis());
			// 返回礼物数据，显示提示。
			if (response.getData() != null) {
				if (response.getData().getData() != null) {
					// 获得礼物信息
					if (response.getData().getData() != null) {
						Reward reward = response.getData().getData();
						if (reward != null
								&& reward.getGold() > 0L) {
							// The long gold amount is cast to int for the dialog, so only its low
							// 32 bits are kept.
							activity.showCreditDialog((int) reward
									.getGold());
						}
					}

				}
			}

		}
	}

}
