package com.prinovik.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends the input text when Enter is pressed, acting on key down only.
 */
class ChatSendKeyListener implements View.OnKeyListener {
    final ChatActivity activity;

    ChatSendKeyListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // if the event is a key down event on the enter button
        if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // perform action on key press
            String content = activity.inputEdit.getText().toString();
            // Consuming the event means Enter never inserts a newline into the input.
            activity.sendTypedMessage(content, "text");

            return true;
        }

        // Every other key falls through to the default handling.
        return false;
    }
}
