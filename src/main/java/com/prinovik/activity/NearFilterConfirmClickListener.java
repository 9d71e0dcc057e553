/*
 * Applies the location dialog's choice: the province id goes into filterParams.startTime and the
 * city id into endTime. The province and city labels then show the chosen names, and the dialog
 * closes.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class NearFilterConfirmClickListener implements
		DialogInterface.OnClickListener {
	final NearFilterActivity activity;
	
	NearFilterConfirmClickListener(NearFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.filterParams.startTime = activity.locationDialog.getProvinceId();
		activity.filterParams.endTime = activity.locationDialog.getCityId();
		activity.provinceText.setText(activity.locationDialog.getProvinceName());
		activity.cityText.setText(activity.locationDialog.getCityName());
		
		activity.locationDialog.dismiss();
	}
}
