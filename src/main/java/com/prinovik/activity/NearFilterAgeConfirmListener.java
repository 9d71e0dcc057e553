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
		if (activity.ageDialog.getStartIndex() > activity.ageDialog.getEndIndex()) {
			ToastUtil.makeToast(activity, "截至年龄不能小于起始年龄",
					2000).show();
			return;
		}
		
		activity.filterParams.width = (16 + activity.ageDialog.getStartIndex());
		activity.filterParams.height = (16 + activity.ageDialog.getEndIndex());
		
		activity.ageStartText.setText(activity.ageDialog.getStartText());
		activity.ageEndText.setText(activity.ageDialog.getEndText());
		activity.ageDialog.dismiss();
	}
}
