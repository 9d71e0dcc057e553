/*
 * Dismisses the dialog passed at construction on any click, whichever view was tapped, and changes
 * nothing on the LockActivity.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LockActivity activity;
    private final Dialog dialog;

    CancelClickListener(LockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
