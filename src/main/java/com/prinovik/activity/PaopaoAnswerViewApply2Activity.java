/*
 * Lets the user apply to see another user's answers by picking a gift and adding a short message.
 * showUserInfo fills the name and description. When a match rate exists, it picks a colour band
 * and starts a MatchedRateRunnable on a background thread with the percent and colour. Select gift
 * opens the shop for a result, and onActivityResult stores the returned GiftInfo and shows its
 * image and score. onSendClick calls applyAsk with SendCallback only once both a gift and a
 * non-empty message are present.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.viewext.RoundProgressBar;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.paopao_answer_view_apply2)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
public class PaopaoAnswerViewApply2Activity extends BaseActivity {
	MyApplication app;
	ApiClient apiClient;
	@ViewById
	TextView titleView;
	@ViewById
	TextView nameView;
	@ViewById
	TextView descView;
	@ViewById
	RoundProgressBar progressBar;
	@ViewById
	TextView charmView;
	@ViewById
	EditText messageEdit;
	@ViewById
	ImageView giftImage;
	@Extra
	User user;
	GiftInfo gift;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		apiClient = new ApiClient();
		// BIND_AUTO_CREATE starts the service if needed; the binding is released in onDestroy.
		bindService(new Intent(this, PaopaoService.class), serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		unbindService(serviceConnection);
		super.onDestroy();
	}
	@Click
	void onCloseClick(){
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	int state = 0;
	@AfterViews
	void populateViews() {
		titleView.setText("蜂蜜问答查看");
		showUserInfo();
	}

	PaopaoService.LocalBinder serviceBinder;
	private ServiceConnection serviceConnection = new ApplyServiceConnection(this);

	@Click
	void onSendClick(){
		// Checks run in order: a missing gift is reported first, then an empty message, and only
		// when both pass is applyAsk sent.
		if(gift == null){
			ToastUtil.makeToast(this,"请选择礼物", Toast.LENGTH_SHORT).show();
			return;
		}
		if(StringUtils.isEmpty(messageEdit.getText().toString())){
			ToastUtil.makeToast(this,"请捎句话儿吧？", Toast.LENGTH_SHORT).show();
			return;
		}
		apiClient.applyAsk(user.getUid().longValue(), gift.getGid(), messageEdit.getText().toString(), new SendCallback(this));
	}
	@Click
	void onSelectGiftClick(){
		// Request code 2000 and the "from" = "bubble" pair go to the shop; onActivityResult checks
		// only RESULT_OK, not the request code.
		final int SELECT_GIFT_REQUEST = 2000;
		ActivityNavigator.startForResult(this, PaopaoShopActivity_.class,SELECT_GIFT_REQUEST,"from","bubble");
	}
	@Override   
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result with extras replaces the selected gift, while a cancelled result keeps the
		// previous one.
		if(resultCode == Activity.RESULT_OK){
			Bundle bundle = data.getExtras();
			if(bundle!=null){
				gift = (GiftInfo) bundle.getSerializable("data");
				// The gift's image path is appended to a fixed base address and loaded into
				// giftImage by Picasso.
				Picasso.with(this).load("http://upload.example/gift/"+gift.getImage()).into(giftImage);
				charmView.setText(String.format(getResources().getString(R.string.paopao_answer_view_gift_meili), gift.getScore()));
			}
		}
		
	}
	private void showUserInfo() {
		descView.setText(Html.fromHtml(getString(R.string.paopao_answer_view_t3)));
				nameView.setText(String.format(
						getResources().getString(R.string.paopao_answer_view_t1),
						user.getNick()));
		if (user.getMatched() != null) {
			// Integer.valueOf needs a numeric string here, so matched must be digits when present.
			int percent = Integer.valueOf(user.getMatched());

			int color;
			// The bands are strict: 71 and above uses the top colour, 31 to 70 the middle and 30
			// or less the low one, so 70 gets the middle colour and 30 the low one.
			if (percent > 70) {
				color = getResources().getColor(
						R.color.answer_view_circle_above_70);
			} else if (percent > 30) {
				color = getResources().getColor(
						R.color.answer_view_circle_above_30);
			} else {
				color = getResources().getColor(
						R.color.answer_view_circle_below_30);
			}
			// The percent and colour go to a new thread that holds this activity, so the drawing
			// work runs off the main thread.
			new Thread(new MatchedRateRunnable(PaopaoAnswerViewApply2Activity.this,percent,color)).start();
		}
	}
}
