/*
 * Menu screen whose buttons each open another screen: sharing, the current user's gifts, tasks, a
 * recommendation page shown in the help screen, and the answering screen, started for a result
 * with request code 2116. It saves no instance state.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.WindowFeature;

import java.util.HashMap;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.paopao)
public class PaopaoActivity extends BaseActivity {
	@Click
	void openShare(){
		ActivityNavigator.start(this,PaopaoShareActivity_.class);
	}
	
	@Click
	void openGifts(){
		// Passes the current user under "userIntent". app is set in onCreate, which always runs
		// before any click can arrive.
		ActivityNavigator.start(this, MeAndUserGiftActivity_.class, "userIntent", app.getCurrentUser());
	}
	
	@Click
	void openTasks(){
		ActivityNavigator.start(this, PaopaoTaskActivity_.class);
	}
	
	@Click
	void openRecommend(){
		// The help screen receives its title and page address through this map.
		HashMap<String, Object> args = new HashMap<String, Object>();
		args.put("title", "应用推荐");
		args.put("url", "http://www.app.example/recom/index");
		ActivityNavigator.start(this, MeSettingHelpActivity_.class, args);
	}
	
	@Click
	void openAnswering(){
		ActivityNavigator.startForResult(this, PaopaoAnsweringActivity_.class, 2116);
	}
	
	MyApplication app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
	    super.onCreate(savedInstanceState);
	    app = (MyApplication) getApplication();
	}
	
	// Instance state is deliberately not saved
	@Override
    protected void onSaveInstanceState(Bundle outState) {
    }
	
	void doNothing() {}
}
