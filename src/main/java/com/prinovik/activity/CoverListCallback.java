/*
 * Response handler for the cover list request: it closes the progress dialog, then either builds a
 * CoverAdapter for the grid or toasts the server message.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.adapter.CoverAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseCoverInfo;

/**
 * Fills the grid with the built-in covers the server lists.
 */
class CoverListCallback extends ResponseCallback {
	final MeCoverChangeSelectPaopaoActivity activity;

	CoverListCallback(MeCoverChangeSelectPaopaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		// Dismissed first so the dialog also closes on a null reply, which then does nothing else.
		activity.progressDialog.dismiss();
		ApiJsonResponseCoverInfo response = (ApiJsonResponseCoverInfo) result;
		if (response == null) {
			return;
		}
		// A status other than "success" in any letter case, or missing data, counts as failure and
		// shows the server's message.
		if (!"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			activity.coversAdapter = new CoverAdapter(activity, response.getData());
			activity.gridView.setAdapter(activity.coversAdapter);
		}
	}
}
