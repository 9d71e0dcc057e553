/*
 * Dialog button handler that closes the activity's shared confirmDialog and then finishes the
 * activity; the cancel handler closes the same dialog but stays.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * Leaves the answering screen once the user confirms.
 */
class ConfirmExitClickListener implements DialogInterface.OnClickListener {
    final PaopaoAnsweringActivity activity;

    ConfirmExitClickListener(PaopaoAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
