/*
 * Dialog button listener that dismisses the GenericDialog passed at construction, whichever button
 * was pressed.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class ChatAlertDismissListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatAlertDismissListener(ChatActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final GenericDialog dialog;

    @Override
            public void onClick(DialogInterface dialog, int which) {
        // Dismisses the stored dialog rather than the interface passed in.
        this.dialog.dismiss();
    }
}
