/*
 * Settings screen for a gesture lock that shows whether the lock is enabled and opens its setup.
 * Preferences come from a per-user file named "setting" plus the user id. The "hand_passwd" flag
 * sets the checkbox and whether the setup row and its divider show. Whether "lock_key" is stored
 * picks the screen that opens from the row.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ 1, 5 })
@EActivity(R.layout.me_hand_passwd)
public class MeHandPasswdActivity extends BaseActivity{

	/*控件*/
	@ViewById
	CheckBox handCheckBox;
	
	@ViewById
	TextView titleView;
	
	@ViewById
	RelativeLayout handLayout;
	
	@ViewById
	View goneLine;
	
	/*组件*/
	PrefsHelper userPrefs;
	MyApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		//加入管理器
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication)getApplication();
		// For uid 42 the file is "setting42"; a null current user or uid throws here.
		userPrefs = new PrefsHelper(this, "setting" + app.getCurrentUser().getUid().toString());
	}
	
	@AfterViews
	void initView(){
		titleView.setText("手势密码");
		super.onStart();
		// Defaults to false when the key is absent, so the row and divider start hidden.
		boolean locked = userPrefs.getBoolean("hand_passwd", false);
		handCheckBox.setChecked(locked);
		// The row and divider are shown or hidden together to match the checkbox.
		if(locked){
			handLayout.setVisibility(View.VISIBLE);
			goneLine.setVisibility(View.VISIBLE);
		}else{
			handLayout.setVisibility(View.GONE);
			goneLine.setVisibility(View.GONE);
		}
		// Attached after setChecked, so restoring the saved state does not fire the listener.
		handCheckBox.setOnCheckedChangeListener(new HandPasswdCheckedChangeListener(this));
	}
	
	@Click
	void close(){
		finish();
	}
	
	@Click
	void openSetup(){
		String lockLentgh = new PrefsHelper(
				MeHandPasswdActivity.this, "setting" + app.getCurrentUser().getUid().toString()).getString("lock_key", null);
		// A stored lock_key opens LockActivity_ with "from" set to "setup"; without one,
		// LockSetupActivity_ opens directly.
		if(lockLentgh != null)
			ActivityNavigator.start(this, LockActivity_.class, "from", "setup");
		else
			ActivityNavigator.start(this, LockSetupActivity_.class);
	}
	
}
