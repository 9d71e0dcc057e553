/*
 * Button handler for the crop cancel dialog that abandons cropping. It sets RESULT_CANCELED before
 * finishing, so the caller receives the cancel, and then closes the wrapped dialog.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class ImageCropDialogExitListener implements DialogInterface.OnClickListener {
	final ImageFilterCropActivity activity;
	private final GenericDialog dialog;

	ImageCropDialogExitListener(ImageFilterCropActivity activity,
			GenericDialog wrappedDialog) {
		this.activity = activity;
		this.dialog = wrappedDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		dialog.dismiss();
	}
}
