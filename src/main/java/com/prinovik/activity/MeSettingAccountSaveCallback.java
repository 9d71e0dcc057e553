/*
 * Completes an account binding. It toasts any server message and, on a success status, records the
 * activity's pendingValue under bindPlatform in the application's openIds map, then refreshes the
 * account view.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

import java.util.HashMap;

class MeSettingAccountSaveCallback extends ResponseCallback {
	final MeSettingAccountActivity activity;
	MeSettingAccountSaveCallback(final MeSettingAccountActivity activity){ 
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object result) {
		ApiJsonResponse res = (ApiJsonResponse) result;
		
		if (res != null) {
			ToastUtil.makeToast((MeSettingAccountActivity) activity,
					res.getMessage(), Toast.LENGTH_SHORT).show();;
		}

		if (res != null
				&& "success".equalsIgnoreCase(res
						.getStatus())) {
			// openIds is created on the first success. put replaces any earlier value for the same
			// platform, so rebinding a platform keeps only the newest id.
			if (activity.app.openIds == null) {
				activity.app.openIds = new HashMap<>();
				activity.app.openIds.put(
						activity.bindPlatform,
						activity.pendingValue);
			} else {
				activity.app.openIds.put(
						activity.bindPlatform,
						activity.pendingValue);
			}
			activity.refreshAccountInfo();
		}
		
	}

}
