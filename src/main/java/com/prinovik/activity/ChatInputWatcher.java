/*
 * Switches between the send button and the extras toggle as the input text changes.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class ChatInputWatcher implements TextWatcher {
    final ChatActivity activity;

    ChatInputWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("tag", "onTextChanged");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("tag", "beforeTextChanged");
        // Any edit, including a deletion, shows the send button and hides the toggle before the
        // change is applied.
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.extToggle.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("tag", "afterTextChanged");
        // Only an empty box restores the toggle. Deleting the last character shows send in
        // beforeTextChanged, and this check then hides it again.
        if (activity.inputEdit.getText().length() < 1) {
            activity.sendButton.setVisibility(View.GONE);
            activity.extToggle.setVisibility(View.VISIBLE);
        }
    }
}
