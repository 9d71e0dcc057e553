/*
 * Closes the filter screen's position dialog without copying its province or city choice, unlike
 * FilterConfirmDialogListener.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class FilterCancelDialogListener implements
		DialogInterface.OnClickListener {

	final MiyueFilterActivity activity;

	FilterCancelDialogListener(MiyueFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.positionDialog.dismiss();
	}
}
