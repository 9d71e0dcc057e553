/*
 * Confirm button handler for the location dialog. It copies the chosen province and city ids into
 * the filter's timestamp and size fields, refreshes the location text and closes the dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueConfirmListener implements android.content.DialogInterface.OnClickListener {

		final MiyueActivity activity;

		MiyueConfirmListener(MiyueActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.filter.timestamp=activity.locationDialog.getProvinceId();
			activity.filter.size=activity.locationDialog.getCityId();
			activity.updateLocationText(true);
			activity.locationDialog.dismiss();

		}
	}
