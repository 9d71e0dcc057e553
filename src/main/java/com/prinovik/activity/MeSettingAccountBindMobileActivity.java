/*
 * Lets the user bind a mobile number to the account. onSendCodeClick validates the number and asks
 * the server whether it is already taken. onSubmitClick sends the number and the verification code
 * to bindUser. onBackClick closes the screen and hands the number back when hasChanged is set.
 * Server replies go to separate callback objects that receive this activity, and a Handler with
 * countdownTask is kept for timed work. The subclass binds the views and then runs initViews,
 * after this onCreate has already built the API client and the waiting dialog.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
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

@WindowFeature({ Window.FEATURE_NO_TITLE,
		Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.me_setting_account_bind_mobile)
public class MeSettingAccountBindMobileActivity extends BaseActivity {
	/** 当前应用Applcation */
	MyApplication app;
	/** API调用 */
	ApiClient userApi;

	/** 手机号 */
	@ViewById
	EditText mobileInput;
	/** 验证码 */
	@ViewById
	EditText verifyCodeInput;
	/** 标题文字 */
	@ViewById
	TextView titleText;
	/** 获取验证码 */
	@ViewById
	TextView mobileVerifyText;
	/** 提交按键 */
	@ViewById
	Button submitButton;
	/** 等待窗体 */
	WaitingDialog loadingDialog;

	/** 大于0时不发送验证码 */
	int retryCount = 0;
	/** 重发次数 */
	int sendCount = 0;
	/** 允许的最大重发次数 */
	private int maxRetry = 5;
	/** 为true时返回时带回手机号 */
	boolean hasChanged = false;
	ResponseCallback bindCallback = new BindMobileCodeCallback(this);
	ResponseCallback verifyCallback = new BindMobileUserCallback(this);
	/** 计时器 */
	Handler handler = new Handler();
	Runnable countdownTask = new BindMobileCountdownTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		initApi();
		// The waiting dialog is created here, before any click can reach show() on it, because
		// both the send and submit paths call show() without a null check.
		loadingDialog = new WaitingDialog(this, "");
	}

	/**
	 * 初始化API接口
	 */
	void initApi() {
		userApi = new ApiClient();
	}

	/**
	 * 初始化数据
	 */
	@AfterViews
	void initViews() {
		titleText.setText("绑定手机");
		submitButton.setText("完成");
	}

	/**
	 * 返回键
	 */
	@Click
	void onBackClick() {
		// The caller gets RESULT_OK with the typed number under the key "data" only when
		// hasChanged is true. Otherwise no result is set and the caller sees the platform default,
		// RESULT_CANCELED.
		if (hasChanged) {
			ActivityNavigator.setResult(MeSettingAccountBindMobileActivity.this,
					RESULT_OK, "data", mobileInput.getText()
							.toString());
		}
		finish();
	}

	/**
	 * 发送验证码
	 */
	@Click
	void onSendCodeClick() {
		String mobile = mobileInput.getText()
				.toString();
		// Accepts only an all-digit string of exactly 11 characters. For example, "12345" fails
		// the length test and gets a toast, and no server call is made.
		if (!StringUtils.isNumeric(mobile)
				|| mobile.length() != 11) {
			ToastUtil.makeToast(this, "请正确输入您的手机号码",
                    0).show();
			return;
		}
		// A positive retryCount blocks a new request silently, with no toast.
		if (retryCount > 0) {
			return;
		}
		// The comparison is strictly greater, so with maxRetry 5 a sendCount of 5 still passes and
		// only 6 or more is refused.
		if (sendCount > maxRetry) {
			ToastUtil.makeToast(this, "超出重发次数",
                    0).show();
			return;
		}
		loadingDialog.show();
		// Nothing in this method dismisses the dialog shown just above, and nothing here changes
		// retryCount or sendCount.
		userApi.checkUserRepeat(mobileInput.getText()
				.toString(), new BindMobileVerifyCallback(this));
	}

	/**
	 * 提交验证
	 */
	@Click
	void onSubmitClick() {
		String mobile = mobileInput.getText()
				.toString();
		if (!StringUtils.isNumeric(mobile)
				|| mobile.length() != 11) {
			ToastUtil.makeToast(this, "请正确输入您的手机号码",
                    0).show();
			return;
		}
		// Only emptiness of the code is checked on this side; its content is passed to bindUser as
		// typed.
		if (StringUtils.isEmpty(verifyCodeInput.getText()
				.toString())) {
			ToastUtil.makeToast(this, "验证码不能为空",
                    0).show();
			return;
		}
		loadingDialog.show();
		userApi.bindUser(mobileInput.getText()
				.toString(), verifyCodeInput.getText()
				.toString(), new BindMobileSubmitCallback(this));
	}

}
