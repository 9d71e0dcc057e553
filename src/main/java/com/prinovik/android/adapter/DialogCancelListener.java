/*
 * Closes the prize exchange confirmation dialog when its back button is pressed, without sending
 * any request.
 */
package com.prinovik.android.adapter;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final PrizeExchangeClickListener owner;

    private final GenericDialog dialog;

    DialogCancelListener(PrizeExchangeClickListener owner, GenericDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the GenericDialog stored at construction, not the DialogInterface passed in.
        this.dialog.dismiss();
    }
}
