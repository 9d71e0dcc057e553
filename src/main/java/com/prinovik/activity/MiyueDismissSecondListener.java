/*
 * Dialog button handler that closes the order dialog without changing the filter.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueDismissSecondListener implements android.content.DialogInterface.OnClickListener {

		final MiyueActivity activity;

		MiyueDismissSecondListener(MiyueActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.orderDialog.dismiss();

		}
	}
