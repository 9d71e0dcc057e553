/*
 * Screen for writing a comment on a feed item. On send, text that is empty after trimming shows a
 * toast. Otherwise the keyboard is hidden, a waiting dialog is shown, and the comment goes to
 * ApiClient.commentDynamic together with dynamicId and targetId, and apiCallback handles the
 * reply.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.fragment.EdittextExpressionFragment;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.dynamic_comment_view)
public class DynamicCommentActivity extends FragmentActivity {

	@ViewById
	TextView titleText;

	@App
	MyApplication app;

	@ViewById
	Button cancelButton;

	@ViewById
	Button sendButton;

	@FragmentById
	EdittextExpressionFragment commentFragment;

	/**
	 * Looked up from the fragment's view on each submit rather than bound at creation.
	 */
	EditText commentEdit;

	@Extra
	long dynamicId;

	@Extra
	long targetId;

	@Extra
	int commentType;

	/**
	 * Created in onCreate and shown just before the request is sent.
	 */
	WaitingDialog progressDialog;
	private ApiClient commentApi;

	/**
	 * A single callback instance is reused for every submit.
	 */
	private ResponseCallback apiCallback = new DynamicCommentResponseCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		progressDialog = new WaitingDialog(this, "正在提交中");
		commentApi = new ApiClient();

	}

	@AfterViews
	void setupTexts() {
		cancelButton.setText("取消");
		titleText.setText("发评论");
		sendButton.setText("评论");
	}

	@Click
	void close() {
		finish();
	}

	@Click
	void submitComment() {
		// The edit field lives inside commentFragment's view, so that view must already exist when
		// send is tapped.
		commentEdit = (EditText) commentFragment.getView().findViewById(
				R.id.et_miyue_dialog_comment);
		String comment = commentEdit.getText().toString().trim();
		// Because of trim(), text made only of spaces counts as empty and triggers the toast.
		if (StringUtils.isEmpty(comment)) {
			ToastUtil.makeToast(this, "说点什么呗", Toast.LENGTH_LONG).show();
		} else {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard of the focused view before the waiting dialog appears.
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			progressDialog.show();
			commentApi.commentDynamic(dynamicId, targetId, comment, apiCallback);
		}
	}

}
