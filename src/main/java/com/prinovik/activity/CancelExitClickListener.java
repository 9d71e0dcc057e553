/*
 * Dialog button handler that only dismisses the activity's confirmDialog, leaving the answering
 * screen open and its state untouched.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class CancelExitClickListener implements DialogInterface.OnClickListener {
    final PaopaoAnsweringActivity activity;

    CancelExitClickListener(PaopaoAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
    }
}
