/*
 * Handles the reply to a user-id lookup. A non-success status shows the server message in the
 * page's message view and as a toast. Success opens the user info screen, and a null reply only
 * closes the dialog.
 */
package com.prinovik.activity;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;

class FriendQueryResponseHandler extends ResponseCallback {
	final FriendQueryActivity activity;

	FriendQueryResponseHandler(FriendQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		activity.loadingDialog.dismiss();
		ApiJsonResponse jsonResponse = (ApiJsonResponse) response;
		if (jsonResponse != null) {
			if (!"success"
					.equalsIgnoreCase(jsonResponse.getStatus())) {
				activity.messageView.setText(jsonResponse
						.getMessage());
				ToastUtil.makeToast(activity.getBaseContext(),
						jsonResponse.getMessage(), 0).show();
			} else {
				User u = new User();
				// Only the uid is set, taken from the text typed into the query box rather than
				// from the reply.
				u.setUid(Long.valueOf(activity.queryInput.getText()
						.toString()));
				ActivityNavigator.start(activity,
						UserInfoActivity_.class, "user", u);
			}
		}
	}
}
