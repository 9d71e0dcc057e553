/*
 * Dialog button listener that closes the location dialog without writing its province or city into
 * filterParams.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class NearFilterDialogDismissListener implements
		DialogInterface.OnClickListener {
	final NearFilterActivity activity;
	
	NearFilterDialogDismissListener(NearFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.locationDialog.dismiss();
	}
}
