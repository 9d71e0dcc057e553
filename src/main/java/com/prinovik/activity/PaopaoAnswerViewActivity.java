/*
 * Shows another user's answers to the question set and the match rate with them. populateViews
 * reads mate1 and mate2 from the User extra and titles the screen with the nickname. It hides the
 * view-other button when there is no second value, then requests the first load. requestAnswers
 * shows the loading dialog and calls seeAsk, handing AnswersCallback this activity. showAnswers
 * builds the adapter on the first data and appends on later data. The activity stays bound to
 * PaopaoService from onCreate to onDestroy.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.adapter.AnswerAdapter;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.AskAnswer;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.List;

@EActivity(R.layout.paopao_answer_view)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
public class PaopaoAnswerViewActivity extends BaseActivity {
	MyApplication app;
	ApiClient apiClient;

	@ViewById
	TextView titleView;
	@ViewById
	TextView usernameView;
	@ViewById
	LinearLayout topLayout;

	@Extra
	User user;

	@ViewById
	ScrollListView answerList;

	@ViewById
	ScrollView scrollView;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		apiClient = new ApiClient();
		loadingDialog = new LoadingDialog(this);
		// BIND_AUTO_CREATE starts the service if it is not running; the binding lasts until
		// onDestroy.
		bindService(new Intent(this, PaopaoService.class), serviceConnection, BIND_AUTO_CREATE);
	}
	@ViewById
	TextView nextButton;
	@ViewById
	TextView viewOtherButton;
	@AfterViews
	void populateViews() {
		// mate1 and mate2 stay null when the user has no value; otherwise they are turned into
		// strings for seeAsk.
		if (user.getMate1() != null) {
			mate1 = String.valueOf(user.getMate1());
		}
		if (user.getMate2() != null) {
			mate2 = String.valueOf(user.getMate2());
		}
		titleView.setText(new StringBuilder(String.valueOf(user.getNick()))
				.append("的").append(
						getResources().getString(R.string.ask_key_title_txt))
				.toString());
		// Example: a null or "0" mate2 hides the view-other button; a value such as "5" leaves it
		// visible.
		if(mate2==null || "0".equals(mate2)){
			viewOtherButton.setVisibility(View.GONE);
		}
		// isFirstLoad is still true here, so this first request sends "0" as mate2.
		requestAnswers(isFirstLoad);
	}
	@Click
	void onCloseClick(){
		// Closes every screen registered with ActivityStack, not only this one; the back button
		// does the same.
		ActivityStack.getInstance().finishAll();
	}
	@ViewById
	ImageButton leftButton;
	@Click
	void onBackClick() {
		ActivityStack.getInstance().finishAll();
	}
	AnswerAdapter answerAdapter;
	@Click
	void askPrivate() {
		privateHint = getResources().getString(R.string.ask_private);
		loadingDialog.show();
		// Unlike requestAnswers, this passes the stored mate2 as it is, which may be null, and the
		// uid without unboxing.
		apiClient.seeAsk(mate1, mate2, user.getUid(),new PrivateAskCallback(this));
	}
	private String mate1 = null;
	private String mate2 = null;
	private boolean isFirstLoad = true;
	void loadNext(){
		requestAnswers(false);
	}
	String privateHint = "";
	void showAnswers(List<AskAnswer> answers) {
		if (answerAdapter != null) // 此时已经不算是首次加载
		{
			// Appended answers are marked pri 0, and the view-other button is hidden once they
			// arrive.
			for(AskAnswer an:answers){
				an.setPri(0);
			}
			answerAdapter.addAnswers(answers);
			viewOtherButton.setVisibility(View.GONE);
		} else // 首次加载
		{
			// On first data it scrolls near the top and shows the match rate, then marks these
			// answers pri 1 before handing them to the new adapter.
			scrollView.smoothScrollTo(0, 10);
			showMatchedRate();
		for(AskAnswer an:answers){
			an.setPri(1);
		}
			answerAdapter = new AnswerAdapter(PaopaoAnswerViewActivity.this,
					answers);
			answerList.setAdapter(answerAdapter);

		}
	}
	PaopaoService.LocalBinder serviceBinder;
	private ServiceConnection serviceConnection = new AnswerViewServiceConnection(this);

	void requestAnswers(boolean isFirstLoad) {
		loadingDialog.show();
		String mate2 = "0";
		// Later loads send the stored mate2 instead of "0"; for example, loadNext sends "7" when
		// mate2 is "7".
		if (!isFirstLoad)
			mate2 = this.mate2;
		apiClient.seeAsk(mate1, mate2, user.getUid().longValue(),new AnswersCallback(this));
	}

	private void showMatchedRate() {
		// getMatched must hold an integer string. "85" shows the nickname with "85%" and reveals
		// the banner, while "0" hides it.
		if (Integer.parseInt(user.getMatched()) > 0) {
			usernameView.setText(Html.fromHtml(String.format(getResources()
					.getString(R.string.paopao_answer_view_t4), user.getNick(),
					new StringBuilder(String.valueOf(user.getMatched()))
					.append("%").toString())));
			topLayout.setVisibility(View.VISIBLE);
		} else {
			topLayout.setVisibility(View.GONE);
		}
	}
	
	GenericDialog dialog;

	@Override
	protected void onDestroy() {
		// Pairs with the bindService call in onCreate.
		unbindService(serviceConnection);
		super.onDestroy();
	}
}
