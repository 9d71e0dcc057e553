/*
 * Click listener that forwards any click to the activity's onSubmitClicked.
 */
package com.prinovik.activity;

import android.view.View;

class ChatJuBaoReloadClickListener implements View.OnClickListener {
    final ChatJuBaoActivity_ activity;

    ChatJuBaoReloadClickListener(ChatJuBaoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClicked();
    }
}
