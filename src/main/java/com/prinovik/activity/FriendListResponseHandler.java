/*
 * Stores a successful user-list reply on the activity, then always posts message 3 with no delay,
 * which redraws the blacklist from activity.users.
 */
package com.prinovik.activity;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;

class FriendListResponseHandler extends ResponseCallback {
	final FriendActivity activity;

	FriendListResponseHandler(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		ApiJsonResponseUserList friendsResponse = (ApiJsonResponseUserList) response;
		if (friendsResponse != null
				&& "success".equalsIgnoreCase(friendsResponse.getStatus())
				&& friendsResponse.getData() != null) {
			// Replaced only when the status is "success" and the data is non-null. On failure the
			// toast appears and the redraw shows whatever users already held.
			activity.users = friendsResponse.getData();
			
		} else {
			ToastUtil.makeToast(activity,
					"获取失败，下拉重新获取", 0).show();
		}
		activity.handler.sendEmptyMessageDelayed(3, 0); //更新显示
	}
}
