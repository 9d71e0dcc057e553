/*
 * Shows one bubble that arrives as a BubbleInfo extra: its creation day, content, gift name, gold,
 * score and expiry day, plus the gift image and the current user's photo loaded with Picasso. The
 * send button opens the confirm screen for the bubble's bid with request code 2202. When that
 * screen returns RESULT_OK, this screen also sets RESULT_OK and finishes, passing the confirmation
 * on to its own caller.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.dto.BubbleInfo;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import com.squareup.picasso.Picasso;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.message_bubble_cui_view)
public class MessageCuiPaopaoViewActivity extends BaseActivity {
	
	@ViewById
	TextView titleText;
	
	@ViewById
	TextView sendTimeText;
	
	@ViewById
	TextView chatContentText;
	
	@ViewById
	ImageView userHeadView;
	
	@ViewById
	TextView giftNameText;
	
	@ViewById
	ImageView giftImageView;
	
	@ViewById
	TextView goldText;
	
	@ViewById
	TextView meiliText;
	
	@ViewById
	TextView endTimeText;
	
	// Filled from the "data" extra before onCreate. fillViews reads it without a check, so the
	// starting intent has to carry it.
	@Extra
	BubbleInfo bubbleInfo;
	
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
	}	

	@Click
	void close(){
		finish();
	}
	
	@AfterViews
	void fillViews(){
		titleText.setText("我的蜂蜜");
		// Concatenating with "" turns a null value into the text "null" instead of throwing.
		sendTimeText.setText(""+bubbleInfo.getCreateDay());
		
		chatContentText.setText(""+bubbleInfo.getContent());
		// Each format resource receives exactly one value, turned into text by String.valueOf.
		giftNameText.setText(String.format(getResources().getString(R.string.message_bubble_cui_view_gifttxt), String.valueOf(bubbleInfo.getName())));
		goldText.setText(String.format(getResources().getString(R.string.message_bubble_cui_view_goldtxt), String.valueOf(bubbleInfo.getGold())));
		meiliText.setText(String.format(getResources().getString(R.string.message_bubble_cui_view_meilitxt), String.valueOf(bubbleInfo.getScore())));
		endTimeText.setText(String.format(getResources().getString(R.string.message_bubble_cui_endtimetxt), String.valueOf(bubbleInfo.getExpiredDay())));
		// Both images are resized to 100x100 and center-cropped. Only the user photo has a
		// placeholder and an error drawable.
		Picasso.with(this).load("http://upload.app.example/gift/" + bubbleInfo.getImage())
			.resize(100, 100).centerCrop().into(giftImageView);
		Picasso.with(this).load("http://upload.app.example/photo/200x200/"+app.getCurrentUser().getPhoto())
			.error(R.drawable.ic_launcher).centerCrop().placeholder(R.drawable.ic_launcher).resize(100, 100).into(userHeadView);
	}
	
	// 2202 is the request code of the confirm screen
	@Click
	void openConfirm(){
		// The bid goes under "bId", the key the confirm screen reads with getLong.
		ActivityNavigator.startForResult(this, MessageCuiPaopaoConfirmActivity_.class, 2202, "bId",bubbleInfo.getBid());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only RESULT_OK results are handled. For request 2202 the OK is forwarded to this
		// screen's caller before it finishes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2202:
				setResult(RESULT_OK);
				finish();
				break;
			}

			super.onActivityResult(requestCode, resultCode, intent);
		}	
	}
}
