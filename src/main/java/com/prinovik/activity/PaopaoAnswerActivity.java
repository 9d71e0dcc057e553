/*
 * Intro screen for the answering flow. It sets the title, shows a text whose first character is
 * replaced by the present icon, and hides the hint text. Its next button opens the answering
 * screen and then finishes this one.
 */
package com.prinovik.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.Ask;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.List;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.paopao_answer)
public class PaopaoAnswerActivity extends BaseActivity {
	
	MyApplication app;
	ApiClient api;
	@ViewById
	TextView titleText;
	@ViewById
	TextView answerText;
	@ViewById
	TextView hintText;
	List<Ask> asks;
	LoadingDialog loadingDialog;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		// A fresh ApiClient is created for each instance of the screen.
		api = new ApiClient();
		
	}

	@Click
	void close(){
		finish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@AfterViews
	void initViews(){
		loadingDialog = new LoadingDialog(this,"");
		
		titleText.setText("蜂蜜问答");
		setupAnswerText();
	}
	
	boolean nextPressed = false;
	@Click
	void goToAnswering(){
		nextPressed = true;
		ActivityNavigator.start(this, PaopaoAnsweringActivity_.class);
		// close() calls finish, so this intro screen is not left behind the answering screen.
		close();
	}
	
	private void setupAnswerText(){
		// The string resource must be at least one character long, or setSpan over 0..1 throws.
		String plainText = getResources().getString(R.string.paopao_answer_t1);
		SpannableString richText = new SpannableString(plainText);
		Drawable drawable = getResources().getDrawable(R.drawable.icon_present);
		// An ImageSpan draws with the drawable's bounds; without this call they stay empty and the
		// icon would not show.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// the first character of the text is replaced by the present icon
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		// INCLUSIVE_EXCLUSIVE means text inserted at the very start would join the span, while
		// text inserted after the first character would not.
		richText.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		answerText.setText(richText);
		// GONE also removes the hint from layout, not only from view.
		hintText.setVisibility(View.GONE);
	}
}
