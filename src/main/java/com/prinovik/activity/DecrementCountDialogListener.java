/*
 * Confirm handler for sexDialog: stores the dialog value minus 2 as filter.path, saves the filter,
 * then closes the dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class DecrementCountDialogListener implements
		DialogInterface.OnClickListener {

	final MiyueActivity activity;
	DecrementCountDialogListener(MiyueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Values below 2 leave path empty: 0 or 1 give "", while 4 gives "2".
		if (activity.sexDialog.getValue() - 2 < 0) {
			activity.filter.path = "";
		} else {
			activity.filter.path = String.valueOf(activity.sexDialog.getValue() - 2);
		}
		activity.saveFilter(true);
		activity.sexDialog.dismiss();

	}

}
