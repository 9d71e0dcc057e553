/*
 * Shows a single text field inside a GenericDialog and hands back its trimmed contents. The
 * constructor finds the field, fills it with the initial text and puts the cursor at the end, so
 * the field exists before any setter runs. Callers then set the title, buttons, hint, line mode or
 * length cap, and read the result with getText, which turns blank input into null.
 */
package com.prinovik.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.solvomex.network.R;

import org.common.lang.util.StringUtils;

public class EditTextDialog extends GenericDialog implements View.OnClickListener {
	
	private EditText editText;
	private String initialText;
	
	public EditTextDialog(Context context, String initialText) {
        super(context);
        this.context = context;
        setContentLayout(R.layout.include_dialog_edittext);
        editText = (EditText) findViewById(R.id.dialog_edittext_enter);
        this.initialText = initialText;
        // Must run after editText is looked up, since it writes into that field.
        initText();
    }
	private Context context;
	private void initText(){
		if(!StringUtils.isEmpty(initialText)){
    		this.editText.setText(initialText);
    	}
		// Placing the cursor after the preset text makes typing append to it rather than insert at
		// the start.
		moveCursorToEnd();
	}
	
	@Override
	public void setTitle(CharSequence title){
		super.setTitle(title);
	}
	
	public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener){
		super.setButton1(text, listener);
	}
	
	public void setButtons(CharSequence text1, DialogInterface.OnClickListener listener1, CharSequence text2, DialogInterface.OnClickListener listener2){
		super.setButton1(text1, listener1);
		super.setButton2(text2, listener2);
	}
	
	public String getText(){
		// Returns null for empty or whitespace-only input: "  " gives null, while " ab " gives
		// "ab".
		return isBlank(editText)?null:editText.getText().toString().trim();
	}
	
	private boolean isBlank(EditText textView){
		boolean toret = false;
		String val = textView.getText().toString().trim();
		if(val==null||val.length()<=0){
			toret = true;
		}
		
		return toret;
	}
	
	private void moveCursorToEnd(){
		CharSequence text = editText.getText();
		if(text instanceof Spannable){
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	public void bindListeners() {
		editText.requestFocus();		
	}
	
	public void setHint(String hint){
		if(editText!=null){
			editText.setHint(hint);
		}
		
	}
	
	public void setSingleLine(){
		if(editText!=null){
			editText.setSingleLine();
		}
	}
	
	public void setMaxLength(int length){
		if(editText!=null){
			// Replaces any filters already on the field with this single length cap.
			editText.setFilters(new InputFilter[]{
					new InputFilter.LengthFilter(length)
			});
		}
	}
}
