/*
 * Changes the logged-in user's password. Submit validates the fields locally, shows a toast and
 * stops at the first failure, and only after all checks pass sends the old, new and repeated
 * passwords through api.changePassword to a callback built with this activity. When the stored
 * password matches the encoded empty string, the old-password row is hidden and an empty old
 * password is sent.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.ToastUtil;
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

@EActivity(R.layout.me_change_passwd)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class MeChangePasswdActivity extends BaseActivity {
	MyApplication application;
	ApiClient api;
	
	@ViewById EditText oldPasswordEdit;
	@ViewById EditText newPasswordEdit;
	@ViewById EditText confirmPasswordEdit;
	
	@ViewById LinearLayout passwordLayout;
	
	@ViewById TextView titleView;
	
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		
		application = (MyApplication)getApplication();
		initApi();
		
		loadingDialog = new LoadingDialog(this, "");
	}
	
	void initApi() {
		api = new ApiClient();
	}
	
	final void closeActivity() {
		this.finish();
	}
	
	@Click void onCancelClick() {
		closeActivity();
	}
	
	@Click void onSubmitClick() {
		String oldPasswd = oldPasswordEdit.getText().toString();
		String newPasswd = newPasswordEdit.getText().toString();
		String repeatPasswd = confirmPasswordEdit.getText().toString();

		// Checked first, so two empty fields pass this test and are then caught by the empty check
		// below.
		if (!newPasswd.equals(repeatPasswd)) {
			ToastUtil.makeToast(this, "新密码和确认新密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}

		if (StringUtils.isEmpty(newPasswd) || StringUtils.isEmpty(repeatPasswd)) {
			ToastUtil.makeToast(this, "密码不能为空哦", Toast.LENGTH_SHORT).show();
			return;
		}

		// Only a minimum of 6 characters is enforced here; for example, "abc12" entered twice
		// fails with the length toast.
		if (newPasswd.length() < 6 || repeatPasswd.length() < 6) {
			ToastUtil.makeToast(this, "密码位数在6-16之间", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// A stored password equal to the encoded empty string means no password is set yet,
		// so no old password is asked for
		String originPasswd = application.getCurrentUser().getPassword();
		if(com.prinovik.api.request.ApiEndpoints.doubleSign("").equalsIgnoreCase(originPasswd)) {
			oldPasswd = "";
		} else {
			// The old password gets the same empty and length checks as the new one, and it must
			// also differ from the new one.
			if(StringUtils.isEmpty(oldPasswd)) {
				ToastUtil.makeToast(this, "密码不能为空哦", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (oldPasswd.length() < 6) {
				ToastUtil.makeToast(this, "密码位数在6-16之间", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (oldPasswd.equals(newPasswd)) {
				ToastUtil.makeToast(this, "旧密码和新密码一致", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		loadingDialog.show();
		
		// Both the new password and its repeat are sent, along with the old one or an empty
		// string.
		api.changePassword(oldPasswd, newPasswd, repeatPasswd, passwordListener);
	}
	
	@AfterViews void initViews() {
		titleView.setText("密码修改");
		
		String passwd = application.getCurrentUser().getPassword();
		// Same test as in onSubmitClick, so the hidden row and the skipped old-password checks
		// always go together.
		if(com.prinovik.api.request.ApiEndpoints.doubleSign("").equalsIgnoreCase(passwd)) {
			passwordLayout.setVisibility(View.GONE);
		}
	}
	
	ResponseCallback passwordListener = new PasswordChangeCallback(this);
}
