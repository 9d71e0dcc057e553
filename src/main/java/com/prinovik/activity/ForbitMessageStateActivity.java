/*
 * Shows a statement screen whose one action wipes the stored login credentials and sends the user
 * to the login screen with the last username passed along. onCreate registers the screen with
 * ActivityStack and with a broadcast receiver whose action is this class's name, and onDestroy
 * undoes both. ForbitMessageStateActivity_ binds the views, after which initTitle sets the title.
 * logoutAndGoToLogin clears the saved OAuth type and password, asks ActivityStack to finish
 * ForbitMessage, and then starts LoginActivity_.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.HashMap;

@WindowFeature({Window.FEATURE_NO_TITLE,Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.forbit_statement)
public class ForbitMessageStateActivity extends Activity{

	@ViewById
	TextView titleView;
	
	// The receiver is created during construction, so it already exists when onCreate registers
	// it.
	BroadcastReceiver receiver = new ForbitMessageStateReceiver(this); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// Only broadcasts whose action equals this class's fully qualified name reach the
		// receiver.
		IntentFilter intentFilter = new IntentFilter(ForbitMessageStateActivity.class.getName());  
        this.registerReceiver(receiver, intentFilter);  
		
	}
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);  
	    ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	@AfterViews
	void initTitle(){
		titleView.setText(getResources().getString(R.string.forbit_message_title));
	}
	
    @Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
		super.onPause();
    	MobclickAgent.onPause(this);
    }
	/** 
	 * 注销并退出登录
	 */
	@Click
	void logoutAndGoToLogin() {
		PrefsHelper prefs = new PrefsHelper(ForbitMessageStateActivity.this,
				"userInfo");
		// 如果用户是第三方登录用户，清除用户的OAuth类型
		if (prefs.getBoolean("OAUTH", false)) {
			prefs.setString("OAUTH_TYPE", "");
		}

		// 清除用户Prefs保存的登录密码
		prefs.setString("PASSWORD", "");	
		
		// 结束 ForbitMessage 页面
		ActivityStack.getInstance().finishActivity(ForbitMessage.class);
		PrefsHelper prefs2 = new PrefsHelper(ForbitMessageStateActivity.this,
				"userInfo");
		HashMap<String,Object> params = new HashMap<String, Object>();
		// USER_NAME is not among the cleared keys, so the login screen still receives the last
		// username under the usersplash key.
		params.put("usersplash", prefs2.getString("USER_NAME", ""));
		// 跳转至登录页
		ActivityNavigator
				.start(ForbitMessageStateActivity.this, LoginActivity_.class, params);
		// Finishing this screen after starting login means that pressing back on the login screen
		// does not return here.
		finish();
	}

}
