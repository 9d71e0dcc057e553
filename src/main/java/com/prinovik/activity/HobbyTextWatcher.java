/*
 * Text watcher on the hobby field that acts only after a change, leaving the before and during
 * hooks empty.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps hobbyEdit at maxLength by removing the character just typed.
 */
class HobbyTextWatcher implements TextWatcher {
    final MeChangeDetailHobbyActivity activity;

    HobbyTextWatcher(MeChangeDetailHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > activity.maxLength) {
            int selectionEnd = activity.hobbyEdit.getSelectionEnd();
            // Drops the character before the cursor: with maxLength 10 and an 11th character typed
            // at the end, that last one is removed; the delete triggers this method again.
            s.delete(selectionEnd - 1, selectionEnd);
        }
    }
}
