/*
 * Popup menu item that closes and clears activity.popupMenu, then opens the blacklist dialog.
 */
package com.prinovik.activity;

import android.view.View;

class ChatPopupFirstActionListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatPopupFirstActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupMenu != null) {
            activity.popupMenu.dismiss();
            // The field is nulled so the menu is not dismissed a second time later.
            activity.popupMenu = null;
        }
        activity.showBlacklistDialog();
    }
}
