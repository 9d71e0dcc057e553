/*
 * Shows the answer-view screen for one user passed as an extra: the nickname, a fixed secret
 * message, and a round progress ring. The ring animates up to the user's match percentage, with
 * its colour chosen by band. closeActivity simply finishes. openChat hands the same user to
 * ChatActivity and then finishes this screen.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.viewext.RoundProgressBar;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(value = R.layout.paopao_answer_view_apply)
public class PaopaoAnswerViewApplyActivity extends BaseActivity {
	MyApplication app;
	// 定义网络请求客户端
	ApiClient apiClient;
	@ViewById
	TextView titleView;
	@ViewById
	TextView userView;
	@ViewById
	TextView secretView;
	@ViewById
	RoundProgressBar progressBar;
	@Extra
	User user;
	int matchPercent = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is registered with ActivityStack before super.onCreate runs.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// 与MyApplication关联
		app = (MyApplication) getApplication();
		apiClient = new ApiClient();
	}

	@Click
	void closeActivity() {
		finish();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@AfterViews
	void showTitle() {
		this.titleView.setText("蜂蜜问答查看");
		showUserDetails();
	}

	@Click
	void openChat() {
		// The user is passed under the key "user". Finishing afterwards removes this screen from
		// the back stack.
		ActivityNavigator.start(this, ChatActivity.class, "user", user);
		finish();
	}

	private void showUserDetails() {
		this.userView.setText(String.format(getResources().getString(R.string.paopao_answer_view_t1),
				this.user.getNick()));
		this.secretView.setText(Html.fromHtml(getString(R.string.paopao_answer_view_t2)));
		// With no match value the ring is left untouched.
		if (this.user.getMatched() != null) {
			// A non-numeric match string throws NumberFormatException here.
			final int matched = Integer.valueOf(this.user.getMatched());
			int color = 0;
			// There are three bands: above 70, 31 to 70, and 30 or below. For example, a match of
			// 50 picks the above_30 colour.
			if (matched > 70) {
				color = getResources().getColor(R.color.answer_view_circle_above_70);
			} else if (matched > 30) {
				color = getResources().getColor(R.color.answer_view_circle_above_30);
			} else {
				color = getResources().getColor(R.color.answer_view_circle_below_30);
			}
			final int finalColor = color;
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Steps from 0 to matched inclusive, 15 ms apart. A match of 50 gives 51
					// updates over about 765 ms.
					for (int i = 0; i <= matched; i++) {
						progressBar.setProgressColor(finalColor);
						progressBar.setProgress(Long.valueOf(i));
						try {
							Thread.sleep(15);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}
				}
			}).start();
		}
	}
}
