/*
 * Handles the detail reply for a tapped list item. The progress indicator is dismissed for every
 * reply, and a success status opens the detail screen with the returned data under "miyue".
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;

class MiyueDetailCallback extends ResponseCallback {

		final MiyueItemClickListener owner;

		MiyueDetailCallback(MiyueItemClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void onResponse(Object responseBody) {
			owner.activity.progressHelper.dismiss();
			ApiJsonResponseMiyue response = (ApiJsonResponseMiyue) responseBody;
			if (response != null
					&& response.getStatus().equalsIgnoreCase("success")) {
				ActivityNavigator.start(owner.activity,
						MiyueViewActivity_.class, "miyue",
						response.getData());
			} else if (response != null) {
				// Any other status shows the server message as a short toast; appending an empty
				// string turns a null message into the text "null".
				ToastUtil.makeToast(owner.activity,
						response.getMessage() + "", Toast.LENGTH_SHORT).show();
			}
		}
	}
