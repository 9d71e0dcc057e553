/*
 * Handles the reply to the unjoin request, reaching the view activity through the listener that
 * sent the request.
 */
package com.prinovik.activity;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

class MiyueViewRewardCallback extends ResponseCallback {
	final MiyueViewRewardListener dialogListener;

	MiyueViewRewardCallback(MiyueViewRewardListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onResponse(Object results) {
		ApiJsonResponseReward response = (ApiJsonResponseReward) results;

		if (response != null) {
			ToastUtil.makeToast(
					this.dialogListener.activity,
					response.getMessage(), 1).show();

			if (response.getStatus().equalsIgnoreCase("success")) {
				// Success marks the miyue as not joined (0) and redraws the buttons before any
				// gold is returned.
				this.dialogListener.activity.miyue.setJoinstatus(0);
				this.dialogListener.activity.refreshButtons();
				if (response.getData() != null) {
					// Gold reported in the reply is added back locally: 80 held plus 20 returned
					// gives 100.
					this.dialogListener.activity.app
							.getCurrentUser().setGold(this.dialogListener.activity.app
									.getCurrentUser().getGold()
									+ response
											.getData().getGold());
				}
			}
		}
	}
}
