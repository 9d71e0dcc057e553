/*
 * Button handler for the crop cancel dialog that only closes the wrapped dialog. The crop screen
 * stays open and its result is unchanged.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class ImageCropDialogDismissListener implements DialogInterface.OnClickListener {
	final ImageFilterCropActivity activity;
	private final GenericDialog dialog;

	ImageCropDialogDismissListener(ImageFilterCropActivity activity,
			GenericDialog wrappedDialog) {
		this.activity = activity;
		this.dialog = wrappedDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
