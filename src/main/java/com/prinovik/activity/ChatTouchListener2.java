/*
 * Touch listener that never consumes events; returning false lets the view's normal touch handling
 * run.
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener2 implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
