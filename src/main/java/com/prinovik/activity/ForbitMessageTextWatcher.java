/*
 * Limits the reason text box to the activity's maxReasonLength and shows how many characters
 * remain. onTextChanged keeps the latest text, and afterTextChanged then updates the counter and
 * trims any overflow.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class ForbitMessageTextWatcher implements TextWatcher {
	private CharSequence lastText;
	private int selectionStart;
	private int selectionEnd;
	final ForbitMessage activity;

	ForbitMessageTextWatcher(ForbitMessage activity) {
		this.activity = activity;
	}
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Can be negative for a moment: with a maximum of 10 and 11 characters typed, it shows -1
		// before the trim.
		int len = activity.maxReasonLength - s.length();
		activity.hintView.setText(String.valueOf(len));
		selectionStart = activity.reasonEdit.getSelectionStart();
		selectionEnd = activity.reasonEdit.getSelectionEnd();
		Log.i("dsa", selectionStart + " " + selectionEnd);

		if (lastText.length() > activity.maxReasonLength) {
			// Removes the character just before the cursor. Example: typing an 11th character at
			// the end with a maximum of 10 gives a selection of 11, so delete(10, 11) drops that
			// character.
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionEnd;
			activity.reasonEdit.setText(s);
			activity.reasonEdit.setSelection(tempSelection);
		}
	}

}
