/*
 * Dialog button listener that only dismisses the age dialog, so the chosen indexes are never
 * written into filterParams.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class NearFilterCloseClickListener implements
		DialogInterface.OnClickListener {
	final NearFilterActivity activity;
	
	NearFilterCloseClickListener(NearFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.ageDialog.dismiss();
	}
}
