/*
 * Help screen that shows a fixed title and closes on tap. onCreate registers with ActivityStack,
 * reads the application instance and creates an ApiClient; the title text is set in onStart, after
 * the layout has been bound.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.android.utils.ActivityStack;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ Window.FEATURE_NO_TITLE,Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.paopao_help)
public class PaopaoHelpActivity extends BaseActivity {

	MyApplication myApplication;
	ApiClient paopaoApi;
	
	@ViewById
	TextView titleText;
	
	ResponseCallback listener = new PaopaoHelpCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		initApi();
	}
	
	void initApi(){
		paopaoApi = new ApiClient();
	}
	
	@Click
	void close(){
		finish();
	}
	
	@Override
	protected void onStart() {
		// titleText is bound when the subclass sets the layout during onCreate, so it is available
		// by onStart.
		titleText.setText("蜜约技巧");
		super.onStart();
	}
	
}
