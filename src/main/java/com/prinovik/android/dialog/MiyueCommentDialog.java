/*
 * Shows a comment box with one submit button on a plain Dialog. The constructor focuses the input,
 * asks the input method service to open the soft keyboard right away, and wires the submit button
 * to this object's onClick. A submit click forwards to the listener set through setConfirmButton.
 * The caller reads the text with getComment, which gives null for blank input.
 */
package com.prinovik.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.solvomex.network.R;

public class MiyueCommentDialog extends Dialog implements View.OnClickListener {
	
	private EditText commentInput;
	private Button submitButton;
	private DialogInterface.OnClickListener confirmListener;
	
	Context context;
	public MiyueCommentDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.miyue_dialog_comment);
        commentInput = (EditText) findViewById(R.id.et_miyue_dialog_comment);
        //自动弹出软件盘显示
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput because the keyboard is opened for the focused
        // view.
        commentInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.showSoftInput(commentInput, 0);
        submitButton = (Button) findViewById(R.id.btn_miyue_comment);
        submitButton.setOnClickListener(this);
    }
	
	@Override
	public void setTitle(CharSequence title){
		super.setTitle(title);
	}
	
	public void setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener){
		submitButton.setText(text);
		
		// Only stored here; onClick calls it when the submit button is pressed.
		this.confirmListener = listener;
	}
	
	public String getComment(){
		// Trimmed text, or null when the input is empty or holds only whitespace.
		return isBlank(commentInput)?null:commentInput.getText().toString().trim();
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
		CharSequence text = commentInput.getText();
		if(text instanceof Spannable){
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}
	
	public void focusInput(){
		commentInput.requestFocus();
	}
	public void setHint(String hint){
		if(commentInput!=null){
			commentInput.setHint(hint);
		}
		
	}
	
	public void setSingleLine(){
		if(commentInput!=null){
			commentInput.setSingleLine();
		}
	}
	
	public void setMaxLength(int length){
		if(commentInput!=null){
			commentInput.setFilters(new InputFilter[]{
					new InputFilter.LengthFilter(length)
			});
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_miyue_comment:
			if(confirmListener!=null)
				confirmListener.onClick(MiyueCommentDialog.this, 0);
			break;

		default:
			break;
		}
		
	}
	
	
}
