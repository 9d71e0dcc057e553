/*
 * Appends the clicked TextView's text, after one space, to the hope input and moves the cursor to
 * the end, but only if the result fits maxHopeLength.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.TextView;

class WordAppendListener implements View.OnClickListener {
    final UserReg2 userReg;

    WordAppendListener(UserReg2 userReg) {
        this.userReg = userReg;
    }

    @Override
    public void onClick(View c) {
        String word = ((TextView) c).getText().toString();
        String text = new StringBuilder(String.valueOf(userReg.hopeInput.getText().toString())).append(" ").append(word).toString();
        // The space counts: with max 10, "abcd" plus "hello" makes 10 and is added, while "abcde"
        // plus it makes 11 and the click is ignored.
        if (text.length() <= this.userReg.maxHopeLength) {
            userReg.hopeInput.setText(text);
            userReg.moveCursorToEnd();
        }
    }
}
