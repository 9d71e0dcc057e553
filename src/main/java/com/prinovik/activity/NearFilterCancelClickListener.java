/*
 * Dialog button listener that only dismisses the purpose dialog, leaving filterParams and the
 * shown labels unchanged.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class NearFilterCancelClickListener implements
		DialogInterface.OnClickListener {
	final NearFilterActivity activity;
	
	NearFilterCancelClickListener(NearFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.purposeDialog.dismiss();
	}
}
