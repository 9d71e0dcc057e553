/*
 * Copies the position dialog's choice into the filter screen: the ids go into the filter, the
 * names go into the two text views, and then the dialog closes.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class FilterConfirmDialogListener implements
		DialogInterface.OnClickListener {

	final MiyueFilterActivity activity;

	FilterConfirmDialogListener(MiyueFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The province id is kept in filter.timestamp and the city id in filter.size.
		activity.filter.timestamp = activity.positionDialog.getProvinceId();
		activity.filter.size = activity.positionDialog.getCityId();
		activity.provinceNameView.setText(activity.positionDialog.getProvinceName());
		activity.cityNameView.setText(activity.positionDialog.getCityName());
		activity.positionDialog.dismiss();
	}
}
