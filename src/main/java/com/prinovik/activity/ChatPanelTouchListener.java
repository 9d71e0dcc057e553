/*
 * Touch listener that, on a press, hides the soft keyboard and collapses the extension and emoji
 * panels if either is showing. When it collapses them it also resets the three toggle buttons to
 * their default backgrounds. It always returns false, so the touched view still gets the event.
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;

import com.solvomex.network.R;

class ChatPanelTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatPanelTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideKeyboard();
            // Both panels are hidden and all three toggles reset together, even if only one panel
            // was open, so the buttons always match the collapsed state.
            if (activity.extPanel.isShown() || activity.facePanel.isShown()) {
                activity.extPanel.setVisibility(View.GONE);
                activity.facePanel.setVisibility(View.GONE);
                activity.keyboardToggle.setBackgroundResource(R.drawable.chatting_setmode_msg_btn);
                activity.emojiToggle.setBackgroundResource(R.drawable.chatting_setmode_biaoqing_btn);
                activity.extToggle.setBackgroundResource(R.drawable.chatting_type_select_btn);
                return false;
            }
        }
        return false;
    }
}
