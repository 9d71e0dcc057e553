/*
 * Message screen that the back key cannot leave. It shows the current user's nickname and uid,
 * prefills a contact field and watches the input field for changes. It registers with
 * ActivityStack on create, removes itself on destroy, and reports resume and pause to
 * MobclickAgent.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.umeng.analytics.MobclickAgent;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.forbit_message)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
public class MeFaceVerifyActivity extends Activity {

	@ViewById
	TextView titleView;
	@ViewById
	TextView nameView;
	@ViewById
	EditText inputEdit;
	@ViewById
	EditText contactEdit;
	@ViewById
	EditText extraEdit;
	@ViewById
	TextView hintView;
	@ViewById
	ImageView iconView;

	ApiClient apiClient;
	WaitingDialog loadingDialog;
	private MyApplication app;
	private String nickname;
	private long uid;

	int maxLength = 300;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) this.getApplication();
		apiClient = new ApiClient();
		loadingDialog = new WaitingDialog(this, "");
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

	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@AfterViews
	void initData() {
		titleView.setText(getResources().getString(R.string.forbit_message_title));
		// Concatenating with "" turns a null nick into the text "null".
		nickname = app.getCurrentUser().getNick() + "";
		uid = app.getCurrentUser().getUid();
		String temp = String.format(getResources().getString(R.string.forbit_message_t1), nickname, uid);
		// The uid is inserted into the format resource together with the nickname, and the result
		// is rendered as HTML.
		nameView.setText(Html.fromHtml(temp));
		watchInput();
		// Email is filled first and phone afterwards, so when both are non-empty the phone number
		// is what remains in the field.
		if (!StringUtils.isEmpty(app.getCurrentUser().getEmail())) {
			contactEdit.setText(app.getCurrentUser().getEmail() + "");
		}
		if (!StringUtils.isEmpty(app.getCurrentUser().getPhone())) {
			contactEdit.setText(app.getCurrentUser().getPhone() + "");
		}
	}

	@Click
	void goBack() {
	}

	void clearInput() {
		inputEdit.setText("");
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 屏蔽返回键
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Consumes both the down and up events of the back key, so they never reach the
			// activity's default back handling.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void watchInput() {
		// Attaches a new watcher on each call; within this class it is called once, from initData.
		this.inputEdit.addTextChangedListener(new MeFaceVerifyTextWatcher(this));
	}

}
