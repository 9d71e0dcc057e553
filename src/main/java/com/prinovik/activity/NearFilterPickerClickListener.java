/*
 * Maps the purpose dialog's 1-based choice to a bitrate value in filterParams, shows the matching
 * label and closes the dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class NearFilterPickerClickListener implements
		DialogInterface.OnClickListener {
	final NearFilterActivity activity;
	
	NearFilterPickerClickListener(NearFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int check = activity.purposeDialog.getValue();
		// After the decrement, choice 1 gives -1, 2 gives 1, 3 gives 4, 4 gives 2 and 5 gives 8;
		// any other value leaves bitrate unchanged.
		check--;
		
		switch (check) {
		case 0:
			activity.filterParams.bitrate = -1;
			break;
		case 1:
			activity.filterParams.bitrate = 1;
			break;
		case 2:
			activity.filterParams.bitrate = 4;
			break;
		case 3:
			activity.filterParams.bitrate = 2;
			break;
		case 4:
			activity.filterParams.bitrate = 8;
			break;
		default:
			break;
		}
		
		activity.findFriendText.setText(activity.purposeLabels[check]);
		activity.purposeDialog.dismiss();
	}
}
