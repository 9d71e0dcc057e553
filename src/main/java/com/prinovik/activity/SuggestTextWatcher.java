/*
 * Keeps the feedback input within the activity's maxLength. After each change it shows how many
 * characters remain and trims the input when it runs over.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class SuggestTextWatcher implements TextWatcher
 {

	final MeSettingSuguestActivity activity;

	SuggestTextWatcher(MeSettingSuguestActivity activity) {
		this.activity = activity;
	}

	private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
       
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	// Keeps the latest text so that afterTextChanged can check its length.
    	this.lastText=s;
    }
    @Override
    public void afterTextChanged(Editable s) {
    	  // Remaining count: with a maxLength of 200 and 195 characters it shows 5, and it goes
    	  // negative once the limit is passed.
    	  int number = activity.maxLength-s.length();
          activity.hintView.setText(String.valueOf(number));
          this.selectionStart = activity.contentInput.getSelectionStart();
          this.selectionEnd = activity.contentInput.getSelectionEnd();
          Log.i("dsa",this.selectionStart+" "+this.selectionEnd);
          // Drop the last typed character once the limit is exceeded
          if (lastText.length() > activity.maxLength) {
        	  // Removes the character before the cursor along with any selected text, then writes
        	  // the text back and places the cursor at the saved selection end.
        	  s.delete(this.selectionStart-1, this.selectionEnd);
        	  int tempSelection = selectionEnd;
        	  activity.contentInput.setText(s);
      		  activity.contentInput.setSelection(tempSelection);
          }
    }

}
