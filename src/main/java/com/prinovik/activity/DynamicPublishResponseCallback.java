/*
 * Handles the server reply to publishing a post. The loader is dismissed, then either a success
 * toast is shown and the activity finishes, or the server's message is shown and the screen stays
 * open.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class DynamicPublishResponseCallback extends ResponseCallback {
final DynamicPublishActivity activity;

DynamicPublishResponseCallback(DynamicPublishActivity activity){
	this.activity = activity;
}
@Override
public void onResponse(Object result) {
	((DynamicPublishActivity)activity).loader.dismiss();
	ApiJsonResponse responseDto = (ApiJsonResponse) result;
	// A null reply does nothing beyond dismissing the loader.
	if (responseDto != null) {
		if ("success".equalsIgnoreCase(responseDto.getStatus())) {
			ToastUtil.makeToast(activity, "发布成功",
					Toast.LENGTH_LONG).show();
			((DynamicPublishActivity)activity)
					.finish();
		} else {
			ToastUtil.makeToast(activity,
					responseDto.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}
}
}
