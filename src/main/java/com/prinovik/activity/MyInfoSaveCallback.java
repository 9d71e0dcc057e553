/*
 * Handles the reply to saving profile info. It dismisses the loading dialog, then toasts the
 * server message on failure, or on success toasts a fixed confirmation and redisplays the user
 * info.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

class MyInfoSaveCallback extends ResponseCallback {
	final MyInfoActivity activity;

	MyInfoSaveCallback(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		this.activity.loadingDialog.dismiss();

		ApiJsonResponseReward response = (ApiJsonResponseReward) results;

		if (response != null)
			if (!"success".equalsIgnoreCase(response.getStatus())) {
				ToastUtil.makeToast(this.activity, response.getMessage(), Toast.LENGTH_SHORT)
						.show();
			} else {
				// The success toast uses the activity's base context rather than the activity
				// itself.
				ToastUtil.makeToast(this.activity.getBaseContext(), "修改成功", Toast.LENGTH_SHORT)
						.show();

				this.activity.showUserInfo(true);
			}
	}
}
