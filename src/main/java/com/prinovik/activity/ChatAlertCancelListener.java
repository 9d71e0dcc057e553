/*
 * Dialog button listener that only dismisses the GenericDialog it was built with; it holds the
 * activity reference but never reads it.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class ChatAlertCancelListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatAlertCancelListener(ChatActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final GenericDialog dialog;

    @Override
            public void onClick(DialogInterface dialog, int which) {
        // Dismisses the stored dialog, not the DialogInterface argument.
        this.dialog.dismiss();
    }
}
