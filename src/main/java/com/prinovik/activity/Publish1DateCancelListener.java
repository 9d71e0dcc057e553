/*
 * Cancel button for the date picker. It closes the TimePickerDialog given at construction, not the
 * interface passed to onClick, and leaves the appointment unchanged.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.TimePickerDialog;

class Publish1DateCancelListener implements
		android.content.DialogInterface.OnClickListener {
	
	final MiyuePublish1Activity activity;
	private final TimePickerDialog dialog;
	Publish1DateCancelListener(MiyuePublish1Activity activity, TimePickerDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		dialog.dismiss();

	}

}
