/*
 * Keeps a live count of characters left against the activity's maxLength and trims input that goes
 * past it.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class HopeToDoTextWatcher implements TextWatcher {
	final HopeToDoActivity activity;

	private int selectionStart;
	private int selectionEnd;
	/**
	 * Set by onTextChanged, which TextWatcher calls before afterTextChanged, so it holds the text
	 * after the current edit.
	 */
	private CharSequence lastText;

	HopeToDoTextWatcher(HopeToDoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.lastText = s;   // 保存改变后的字符串
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The count can go negative; for example, maxLength 10 with 11 characters shows -1.
		int number = activity.maxLength - s.length();
		activity.numberView.setText(String.valueOf(number));
		selectionStart = activity.input.getSelectionStart();
		selectionEnd = activity.input.getSelectionEnd();

		Log.i("dsa", selectionStart + " " + selectionEnd);

		if (lastText.length() > activity.maxLength) {    // 判断字符串长度
			// Removes from one before the selection start up to the selection end. With the cursor
			// at 11 and no selection, that is the 11th character just typed.
			s.delete(selectionStart - 1, selectionEnd);   // 删除多余输入的字
			int tempSelection = selectionEnd;
			activity.input.setText(s);
			activity.input.setSelection(tempSelection);      // 恢复光标位置

		}
	}
}
