/*
 * Face category navigation click: it selects the tapped category in the activity, marks it in
 * faceNavAdapter and refreshes that list so the highlight moves.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class ChatListItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;

    ChatListItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectFaceCategory(position);
        activity.faceNavAdapter.setSelectedIndex(position);
        activity.faceNavAdapter.notifyDataSetChanged();
    }
}
