/*
 * Confirm button handler: it closes the prompt, shows the activity's shared waiting dialog, and
 * posts hideHintRunnable to the activity's MessageHandler.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.WaitingDialog;

class ChatAlertConfirmListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatAlertConfirmListener(ChatActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final GenericDialog dialog;

    @Override
            public void onClick(DialogInterface dialog, int which) {
        // The waiting dialog and the handler are created on first use and kept in the activity's
        // fields, so later clicks reuse them.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new WaitingDialog(activity, "正在处理中...");
        }
        this.dialog.dismiss();
        activity.loadingDialog.show();
        if (activity.messageHandler == null) {
            // MessageHandler is an inner class of ChatActivity, so it is created through the
            // activity instance.
            activity.messageHandler = activity.new MessageHandler();
        }
        activity.messageHandler.post(activity.hideHintRunnable);
    }
}
