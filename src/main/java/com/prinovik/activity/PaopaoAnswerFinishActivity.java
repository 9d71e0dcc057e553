/*
 * Shows the closing screen of the question-and-answer flow. It sets a fixed title and picks one of
 * two string resources from the secretFlag extra, then puts an inline icon in place of that text's
 * first character. The finish button and the title-bar back button both just close the activity.
 */
package com.prinovik.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.paopao_answer_finish)
@WindowFeature({ Window.FEATURE_NO_TITLE ,Window.FEATURE_INDETERMINATE_PROGRESS})
public class PaopaoAnswerFinishActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registering before the superclass runs puts this screen on the shared stack, so a later
		// finishAll call there closes it too.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}
	@Click
	void btn_paopao_answer_finish(){
		finish();
	}

	@ViewById
	TextView titleView;
	@ViewById
	TextView contentView;
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Extra
	int secretFlag;
	@AfterViews
	void setupViews(){
		titleView.setText("蜂蜜问答");
		SpannableString text = new SpannableString(getResources().getString(R.string.paopao_answer_finish_t1));
		// secretFlag stays 0 when the extra is absent, so 0 selects the second resource and any
		// other value keeps the first.
		if(secretFlag==0){
			text = new SpannableString(getResources().getString(R.string.paopao_answer_finish_t2));	
		}
		Drawable drawable = getResources().getDrawable(R.drawable.icon_ab);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
		// The span covers index 0 to 1, so the icon replaces the first character; setSpan throws
		// on an empty string, so the chosen resource needs at least one character.
		text.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		contentView.setText(text);
	}
	@Click
	void titile_bt_left(){
		finish();
	}
	
}
