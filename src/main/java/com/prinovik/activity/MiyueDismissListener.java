/*
 * Dialog button handler that closes the location dialog without changing the filter.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueDismissListener implements android.content.DialogInterface.OnClickListener {

		final MiyueActivity activity;

		MiyueDismissListener(MiyueActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.locationDialog.dismiss();

		}
	}
