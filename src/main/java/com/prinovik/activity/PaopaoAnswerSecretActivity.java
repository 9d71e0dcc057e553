/*
 * Lets the user choose between two answer-privacy modes and sends the choice to the server.
 * setupViews reads the current user's secret setting. When it is unset, the screen counts as a
 * first visit: it shows introductory text and hides the repeat section. Otherwise it pre-checks
 * the matching radio button and formats the status text with the mode name. Each mode button shows
 * the loading dialog and calls askSecret with 1 or 0 through one shared SecretModeCallback.
 * isFirst and isSecretChecked decide when a press is ignored with a toast instead.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.paopao_answer_secret)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
public class PaopaoAnswerSecretActivity extends BaseActivity {

	@Click
	void titile_bt_left(){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// app must exist before setupViews calls getCurrentUser; the subclass inflates the layout
		// only after this method returns, so that order holds.
		apiClient = new ApiClient();
		app = (MyApplication) getApplication();
		loadingDialog = new LoadingDialog(this,"");
	}
	ApiClient apiClient;
	MyApplication app;
	@ViewById
	TextView titleView;
	@ViewById
	TextView contentView;
	@Click
	void bt_next(){
		// Opens the answering screen and closes this one, so back navigation skips it.
		ActivityNavigator.start(this, PaopaoAnsweringActivity_.class);
		finish();
	}
	@ViewById
	LinearLayout repeatLayout;
	@ViewById
	RadioButton secretRadio;
	@ViewById
	RadioButton openRadio;
	@Override
	protected void onStart() {
		super.onStart();
	}
	int mode = 1;
	boolean isSecretChecked = true;
	boolean isFirst = true;
	@AfterViews
	void setupViews(){
		titleView.setText("蜂蜜问答");
		SpannableString text;
		// A non-null secret means a mode was chosen before; 1 maps to the secret radio and any
		// other value to the open one.
		if(app.getCurrentUser().getSecret()!=null){
			isFirst = false;
			repeatLayout.setVisibility(View.VISIBLE);
			if(app.getCurrentUser().getSecret()==1){
				secretRadio.setChecked(true);
				isSecretChecked = true;
				openRadio.setChecked(false);
				text = new SpannableString(String.format(getResources().getString(R.string.paopao_answer_secret_t2),"完全保密"));
			} else {
				isSecretChecked = false;
				openRadio.setChecked(true);
				secretRadio.setChecked(false);
				text = new SpannableString(String.format(getResources().getString(R.string.paopao_answer_secret_t2),"芝麻开门"));
			}
		} else {
			isFirst = true;
			repeatLayout.setVisibility(View.GONE);
			text = new SpannableString(getResources().getString(R.string.paopao_answer_secret_t1));
		}
		Drawable drawable = getResources().getDrawable(R.drawable.icon_answer);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
		// The icon replaces index 0 of the chosen text, so that string must not be empty.
		text.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		contentView.setText(text);
	}
	
	@Click
	void btn_paopao_answer_secret(){
		Log.d("tag", "isFirst:"+isFirst+"ischecked:"+isSecretChecked);
		// Example: on a repeat visit with secret already on (isFirst false, isSecretChecked true),
		// pressing secret only shows a toast; on a first visit both buttons always send a request.
		if(isSecretChecked&&!isFirst){
			ToastUtil.makeToast(this,"当前已经在完全保密模式", Toast.LENGTH_SHORT).show();
			return;
		}
		// mode records which value was sent before the asynchronous call returns.
		mode = 1;
		loadingDialog.show();
		apiClient.askSecret(1,callback);
		
	}
	
	@Click
	void btn_paopao_answer_open(){
		Log.d("tag", "isFirst:"+isFirst+"ischecked:"+isSecretChecked);
		if(!isSecretChecked&&!isFirst){
			ToastUtil.makeToast(this,"当前已经在芝麻开门模式", Toast.LENGTH_SHORT).show();
			return;
		}
		mode = 0;
		loadingDialog.show();
		apiClient.askSecret(0,callback);
	}
	
	LoadingDialog loadingDialog;
	// Built as a field initializer holding this activity, so it exists before any click; both mode
	// handlers pass this single instance.
	ResponseCallback callback = new SecretModeCallback(this);
}
