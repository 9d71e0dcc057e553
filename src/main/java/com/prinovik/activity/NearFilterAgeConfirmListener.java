/*
 * Confirms the age dialog. A start index above the end index shows a toast and returns, leaving
 * the dialog open and filterParams unchanged; otherwise both indexes are stored, the labels update
 * and the dialog closes.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.ToastUtil;

class NearFilterAgeConfirmListener implements
		DialogInterface.OnClickListener {
	final NearFilterActivity activity;
	
	NearFilterAgeConfirmListener(NearFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.ageDialog.getFirstIndex() > activity.ageDialog.getSecondIndex()) {
			ToastUtil.makeToast(activity, "截至年龄不能小于起始年龄",
					2000).show();
			return;
		}
		
		// Indexes are offset by 16, so index 0 stores 16 and index 4 stores 20; equal start and
		// end indexes are accepted.
		activity.filterParams.width = (16 + activity.ageDialog.getFirstIndex());
		activity.filterParams.height = (16 + activity.ageDialog.getSecondIndex());
		
		activity.ageStartText.setText(activity.ageDialog.getFirstValue());
		activity.ageEndText.setText(activity.ageDialog.getSecondValue());
		activity.ageDialog.dismiss();
	}
}
