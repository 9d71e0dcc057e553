/*
 * Touch listener that, on press down, sets the chat screen's input mode to 0 and returns false so
 * the view still handles the touch.
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//按下
            activity.setInputMode(0);
        }
        return false;
    }
}
