/*
 * Confirm button handler for the order dialog. It stores the selected order in the filter's title
 * field, refreshes the order text and closes the dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueSecondConfirmListener implements android.content.DialogInterface.OnClickListener {

		final MiyueActivity activity;

		MiyueSecondConfirmListener(MiyueActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.filter.title=activity.orderDialog.getSelectedOrder();
			activity.updateOrderText(true);
			activity.orderDialog.dismiss();

		}
	}
