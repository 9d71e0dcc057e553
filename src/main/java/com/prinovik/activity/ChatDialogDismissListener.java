/*
 * View click listener that just dismisses the Dialog given at construction; it stores the activity
 * field but does not read it.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class ChatDialogDismissListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatDialogDismissListener(ChatActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
            public void onClick(View v) {
        dialog.dismiss();
    }
}
