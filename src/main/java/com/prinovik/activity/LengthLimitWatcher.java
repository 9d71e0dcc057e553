/*
 * Keeps the hope input within userReg.maxHopeLength and shows the characters left in
 * hopeCountView. onTextChanged saves the new text, then afterTextChanged updates the counter and
 * trims when that saved text is too long.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LengthLimitWatcher implements TextWatcher {
    private CharSequence lastText;
    private int selectionEnd;
    private int selectionStart;
    final UserReg2 userReg;

    LengthLimitWatcher(UserReg2 userReg) {
        this.userReg = userReg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int j, int k) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            userReg.hopeCountView.setText(String.valueOf(userReg.maxHopeLength - s.length()));
            selectionStart = userReg.hopeInput.getSelectionStart();
            selectionEnd = userReg.hopeInput.getSelectionEnd();
            if (lastText.length() > userReg.maxHopeLength) {
                // With a collapsed cursor this drops the one character before it: max 10, 11
                // characters, cursor at 11 deletes index 10; the counter briefly reads -1 until
                // setText re-enters this watcher and shows 0.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionEnd;
                userReg.hopeInput.setText(s);
                userReg.hopeInput.setSelection(tempSelection);
            }
        } catch (Exception e) {
        }
    }
}
