/*
 * Builds a join confirmation dialog that shows the gold a join needs and the gold the user holds,
 * with a text field preset to the required amount. The constructor picks which explanation line to
 * show from the required amount and shows the passed-in balance at once. loadGold then fills the
 * field and starts a server lookup. GoldQueryCallback later writes the fresh balance into
 * hasGoldView through the package-private context and hasGoldView fields, so the display can
 * change after the dialog opens.
 */
package com.prinovik.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;

import org.common.lang.util.StringUtils;

public class JoinConfirmDialog extends GenericDialog implements View.OnClickListener {
	
	private EditText input;
	private TextView tipView;
	
	public JoinConfirmDialog(Context context, String initialText, long hasGold) {
        super(context);
        this.context = context;
        setContentLayout(R.layout.include_dialog_miyue_join_confirm);
        input = (EditText) findViewById(R.id.dialog_edittext_enter);
        TextView tv_miyue_group_clarify = (TextView) findViewById(R.id.dialog_tv_join_need_gold);
        hasGoldView = (TextView) findViewById(R.id.dialog_tv_has_gold);
        TextView joinTips = (TextView) findViewById(R.id.dialog_tv_join_tips_nojoinscore);
        // initialText must parse as an integer or this throws. A value above zero shows the
        // needed-gold line, while zero or less shows the no-score tips instead.
        if(Integer.valueOf(initialText)>0){
        	joinTips.setVisibility(View.GONE);
        	tv_miyue_group_clarify.setVisibility(View.VISIBLE);
        }else{
        	joinTips.setVisibility(View.VISIBLE);
        	tv_miyue_group_clarify.setVisibility(View.GONE);
        }
        // The caller's balance is shown until the server reply replaces it.
        hasGoldView.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.miyue_join_tips_curr_gold), String.valueOf(hasGold))));
        tv_miyue_group_clarify.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.miyue_join_tips_3), String.valueOf(initialText))));
        this.goldAmount = initialText;
        loadGold();
    }
	private String goldAmount;
	Context context;
	TextView hasGoldView;
	/**
	 * Field initializers run before the constructor body, so this callback already exists when
	 * loadGold passes it to the request.
	 */
	ResponseCallback goldCallback = new GoldQueryCallback(this);
	
	private void loadGold(){
		if(!StringUtils.isEmpty(goldAmount)){
    		this.input.setText(goldAmount);
    	}
		moveCursorToEnd();
		ApiClient client = new ApiClient();
		// The reply arrives later through goldCallback, which rewrites hasGoldView.
		client.homeInfo(goldCallback);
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
	
	public String getInputText(){
		// Trimmed text, or null when the field is empty or holds only whitespace.
		return isBlank(input)?null:input.getText().toString().trim();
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
		CharSequence text = input.getText();
		if(text instanceof Spannable){
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	public void bindListeners() {
		input.requestFocus();		
	}
	
	public void setHint(String hint){
		if(input!=null){
			input.setHint(hint);
		}
		
	}
	
	public void setSingleLine(){
		if(input!=null){
			input.setSingleLine();
		}
	}
	
	public void setMaxLength(int length){
		if(input!=null){
			input.setFilters(new InputFilter[]{
					new InputFilter.LengthFilter(length)
			});
		}
	}
}
