/*
 * Keeps the activity's inputEdit within maxLength characters. After each change, it shows the
 * remaining count in hintView. When the text is too long, it deletes the character just before the
 * cursor, together with any selection, and restores the cursor position.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class MeFaceVerifyTextWatcher implements TextWatcher {
    final MeFaceVerifyActivity activity;

    MeFaceVerifyTextWatcher(
            MeFaceVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Set in onTextChanged, which runs before afterTextChanged, so it holds the latest text when
     * the length check runs.
     */
    private CharSequence text;// 输入的内容

    private int selectionStart;

    private int selectionEnd;

    @Override
    public void afterTextChanged(Editable s) {
        int num = activity.maxLength - s.length();
        activity.hintView.setText(String.valueOf(num));
        selectionStart = activity.inputEdit.getSelectionStart();
        selectionEnd = activity.inputEdit.getSelectionEnd();
        Log.i("dsa", selectionStart + " " + selectionEnd);
        if (text.length() > activity.maxLength) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            activity.inputEdit.setText(s);
            activity.inputEdit.setSelection(tempSelection);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

}
