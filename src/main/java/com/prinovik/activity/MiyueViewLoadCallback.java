/*
 * Handles the reply that loads a miyue's details. On success it swaps in the returned miyue,
 * refreshes the comments, binds the detail views, redraws the buttons and scrolls the content near
 * the top. Otherwise it toasts any message and finishes the activity.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;

class MiyueViewLoadCallback extends ResponseCallback {
	final MiyueViewActivity activity;

	MiyueViewLoadCallback(MiyueViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		this.activity.loadingDialog.dismiss();
		ApiJsonResponseMiyue response = (ApiJsonResponseMiyue) results;

		if ((response != null)
				&& (response.getStatus().equalsIgnoreCase("success"))) {
			// miyue must be replaced before refreshComments and the adapter read it.
			this.activity.miyue = response.getData();
			this.activity.refreshComments();
			this.activity.detailAdapter.bindView(this.activity, this.activity.miyue,
					true);

			this.activity.refreshButtons();

			this.activity.contentScroll.smoothScrollTo(0, 10);
		} else {
			if (response != null) {
				ToastUtil.makeToast(this.activity, response.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			// A null reply also finishes the screen, but without a toast.
			this.activity.finish();
		}
	}
}
