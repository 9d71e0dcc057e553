/*
 * Handles the server's reply to a share report. A successful reply with positive gold shows the
 * reward, adds it to the current user's gold and broadcasts an intent whose action is MeActivity's
 * class name. Any other successful reply just says the share succeeded.
 */
package com.prinovik.android.utils;

import android.widget.Toast;
import android.content.Intent;

import com.prinovik.activity.MeActivity;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.dto.ApiJsonResponseShare;

class ShareResultCallback extends com.prinovik.api.callback.ResponseCallback {
	final ShareHelper2 owner;

	ShareResultCallback(final ShareHelper2 helper) {
		super();
		owner = helper;
	}

	@Override
	public void onResponse(final Object object) {
		ApiJsonResponseShare response = (ApiJsonResponseShare) object;
		if (response != null) {
			// A reply whose status is not "success" in any letter case, or that carries no data,
			// is dropped without a message.
			if (!"success".equalsIgnoreCase(response.getStatus())
					|| response.getData() == null) {
				return;
			}

			if (response.getData().getGold() > 0L) {
				owner.showToast("奖励信用："+response.getData().getGold());
				owner.app.getCurrentUser().setGold(
						owner.app.getCurrentUser().getGold() + response.getData().getGold());
				Intent intent = new Intent(MeActivity.class.getName());
				owner.activity.sendBroadcast(intent);
			} else {
				ToastUtil.makeToast(owner.activity, "分享成功", Toast.LENGTH_SHORT).show();
			}
		} else {
			return;
		}
	}
}
