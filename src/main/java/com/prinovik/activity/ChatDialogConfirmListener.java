/*
 * Confirm click that asks chatApi to blacklist the chat user, with uploadCallback as the reply
 * handler, and then closes the dialog.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class ChatDialogConfirmListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatDialogConfirmListener(ChatActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        activity.chatApi.blackPush(activity.chatUser.getUid(), activity.uploadCallback);
        // The dialog closes once blackPush returns.
        dialog.dismiss();
    }
}
