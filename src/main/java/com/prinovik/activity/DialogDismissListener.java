/*
 * Handles the cancel button of the city picker dialog. It only closes the dialog, so the
 * activity's range ids, city label and city field keep the values they had before the picker
 * opened.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.CityPickerDialog;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MiyuePublishBaiduLocationActivity activity;
  private final CityPickerDialog dialog;

	DialogDismissListener(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity, CityPickerDialog dialog) {
		activity = miyuePublishBaiduLocationActivity;
		this.dialog = dialog;
	}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      dialog.dismiss();
    }
}
