/*
 * Report button handler that opens ChatJuBaoActivity_ with the chat user, then closes the dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.utils.ActivityNavigator;

class ChatAlertReportListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatAlertReportListener(ChatActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final GenericDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user is passed under the key userInfo; renaming it here means changing the key the
        // started activity reads.
        ActivityNavigator.start(activity, ChatJuBaoActivity_.class, "userInfo", activity.chatUser);
        this.dialog.dismiss();
    }
}
