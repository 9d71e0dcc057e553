/*
 * Lets the user set a new password after the forgot-password step. It reads a token from the
 * launching intent, checks the two entered passwords and sends the token with the new password to
 * the API, with the response handled by resetCallback. It joins the activity stack on create,
 * leaves it on destroy, and reports resume and pause to analytics.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({1, 5})
@EActivity(R.layout.user_forgot_confirm)
public class UserForgotModifyPasswdActivity extends Activity {

	@ViewById
	EditText passwordEdit;

	@ViewById
	EditText confirmEdit;

	@ViewById
	Button submitButton;

	@ViewById
	TextView titleView;
	
	MyApplication application;
	
	ApiClient api;
	
	Activity activity;
	
	// Reset token read in setupViews and sent with the new password.
	String token;

	ResponseCallback resetCallback = new ForgotPasswdModifyCallback(this);

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(bundle);

		application = (MyApplication) this.getApplication();
		 
		initApi();
		activity = this;

	}
	
	void initApi() {
		api = new ApiClient();
	}

	// Opens the login screen and finishes this one, so going back does not return to the reset
	// form.
	void goToLogin() {
		ActivityNavigator.start(this, LoginActivity_.class);
		finish();
	}

	@AfterViews
	void setupViews() {
		titleView.setText("修改密码");
		submitButton.setText("提交");
		// toString is called directly on the extra, so the intent must carry a non-null token
		// value.
		token = ActivityNavigator.getExtra(getIntent(), "token").toString();
		super.onStart();
	}

	@Click
	void submitNewPassword() {
		String password = passwordEdit.getText().toString();
		String confirm = confirmEdit.getText().toString();
		
		// Checks run in order: both fields non-empty, then both at least 3 characters, then equal.
		// For example, "ab"/"ab" gets the length message and "abc"/"abd" gets the mismatch
		// message. Only a pair that passes all three checks is sent.
		if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirm)) {
			if (password.length() >= 3 && confirm.length() >= 3) {
				if (password.equals(confirm)) {
					api.resetPassword(token, password, resetCallback);
				} else {
					ToastUtil.makeToast(this, "两次密码不同", Toast.LENGTH_SHORT).show();
				}
			} else {
				ToastUtil.makeToast(this, "密码在3-16位之间", Toast.LENGTH_SHORT).show();
			}
		} else {
			ToastUtil.makeToast(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	@Click
	void closeScreen() {
		finish();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Taken off the activity stack before the parent teardown, matching the add in onCreate.
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

}
