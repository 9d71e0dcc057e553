/*
 * Button listener for the report screen's GenericDialog. It dismisses the dialog given at
 * construction and ignores both the pressed button and the interface argument.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class ChatJuBaoDialogDismissListener implements DialogInterface.OnClickListener {
    final ChatJuBaoActivity activity;

    ChatJuBaoDialogDismissListener(ChatJuBaoActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final GenericDialog dialog;

    @Override
            public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
