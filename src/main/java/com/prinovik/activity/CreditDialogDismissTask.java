/*
 * TimerTask holding a dialog and its activity; run is called on the Timer's own thread, not the UI
 * thread, and closes the dialog.
 */
package com.prinovik.activity;

import android.app.Dialog;

import java.util.TimerTask;

/**
 * Dismisses the given dialog when the Timer runs this task.
 */
class CreditDialogDismissTask extends TimerTask {
	final BaseActivity activity;
	private final Dialog dialog ;
	CreditDialogDismissTask(BaseActivity baseActivity ,Dialog dialog) {
		activity = baseActivity;
        this.dialog = dialog;
	}

    @Override
    public void run() {
        dialog.dismiss();
    }
}
