/*
 * Dialog button handler that closes the activity's sexDialog without changing the filter, unlike
 * DecrementCountDialogListener, which saves the filter first.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class CancelDialogListener implements
		DialogInterface.OnClickListener {

	final MiyueActivity activity;
	CancelDialogListener(MiyueActivity activity) {
		this.activity= activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sexDialog.dismiss();

	}

}
