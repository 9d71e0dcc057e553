/*
 * Popup menu item that closes and clears activity.popupMenu, then opens the report dialog.
 */
package com.prinovik.activity;

import android.view.View;

class ChatPopupSecondActionListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatPopupSecondActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupMenu != null) {
            activity.popupMenu.dismiss();
            // The field is nulled so the menu is not dismissed a second time later.
            activity.popupMenu = null;
        }
        activity.showReportDialog();
    }
}
