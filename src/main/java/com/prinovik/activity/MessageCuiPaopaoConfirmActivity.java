/*
 * Confirm screen for one bubble. It loads the stored bubble messages that match the bubbleId extra
 * and a per-user filter, and lists them through GiftAdapter. It then confirms the message the user
 * picks with the server. The adapter holds the handler; a gift_list_item_send_ok message carrying
 * a Message2 makes the handler store it in bubble and call confirmBubble with sendCallback. On a
 * "success" status the local copy is deleted, RESULT_OK is set and the screen finishes. onCreate
 * binds PaopaoService, so binder is filled asynchronously once the connection completes.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.adapter.GiftAdapter;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBubbleConfirm;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.BubbleConfirm;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;
import com.prinovik.message.MessageFactory;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.List;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.message_bubble_cui_confirm)
public class MessageCuiPaopaoConfirmActivity extends BaseActivity {
	@ViewById
	TextView titleText;

	@ViewById
	ListView listView;

	// The subclass fills this from the "bId" extra before onCreate runs, so it is already set when
	// initViews queries with it.
	@Extra
	long bubbleId;

	MyApplication app;
	SharedPreferences prefs;
	
	List<Message2> gifts;

	LoadingDialog loadingDialog;

	// Set only in onServiceConnected, so it stays null until the bind started in onCreate has
	// completed.
	PaopaoService.LocalBinder binder;

	// The message chosen in the list. The handler sets it before each confirm request, and
	// sendCallback and sendGift read it afterwards.
	Message2 bubble;

	ApiClient giftApi;

	private GiftAdapter adapter;

	private ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			binder = (PaopaoService.LocalBinder) service;
		}

		public void onServiceDisconnected(ComponentName componentName) {
		}
	};

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Other message codes are ignored. msg.obj must be a Message2 here, or the cast
			// throws.
			if (msg.what == R.id.gift_list_item_send_ok) {
				bubble = (Message2) msg.obj;
				giftApi.confirmBubble(bubble.getBid(), bubble.getOther(), sendCallback);
			}
		}
	};

	ResponseCallback sendCallback = new ResponseCallback() {
		@Override
		public void onResponse(Object response) {
			ApiJsonResponseBubbleConfirm result = (ApiJsonResponseBubbleConfirm) response;
			// A null response or any status other than "success" (case ignored) keeps the stored
			// message and posts only the completion message.
			if (result != null && "success".equalsIgnoreCase(result.getStatus())) {
				// Removal uses the local database id, while the server request used the bid.
				app.getContentDao().deleteMessage(bubble.getId());
				setResult(Activity.RESULT_OK);
				handler.sendEmptyMessage(R.id.gift_list_item_send_complete);
				close();
			} else {
				handler.sendEmptyMessage(R.id.gift_list_item_send_complete);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		loadingDialog = new LoadingDialog(this, "");
		prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// BIND_AUTO_CREATE starts the service if it is not running; onDestroy releases this
		// binding.
		bindService(new Intent(this, PaopaoService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Click
	void close() {
		finish();
	}

	@Override
	protected void onDestroy() {
		unbindService(connection);
		super.onDestroy();
	}

	@AfterViews
	void initViews() {
		titleText.setText("赠送蜂蜜礼物");
		giftApi = new ApiClient();
		// The filter is stored under the current user's uid as key and defaults to "0" when
		// absent, so getCurrentUser must return a user here.
		String filter = prefs.getString(app.getCurrentUser().getUid().toString(), "0");
		gifts = app.getContentDao().queryBubbles(bubbleId, filter);
		// The handler is passed in so the adapter can post messages back; handleMessage acts only
		// on gift_list_item_send_ok.
		adapter = new GiftAdapter(this, gifts, handler);
		listView.setAdapter(adapter);
	}

	// Builds a gift message from the current user and the BubbleConfirm's gold, score, name and
	// image, addressed to the selected bubble's bid. It stores a copy carrying that bubble's
	// state, content and send time, then hands the message to the service. Both bubble and binder
	// must already be set.
	void sendGift(BubbleConfirm gift) {
		GiftInfo giftInfo = new GiftInfo();
		giftInfo.setGold(gift.getGold());
		giftInfo.setScore(gift.getScore());
		giftInfo.setName(gift.getName());
		giftInfo.setImage(gift.getImage());

		User user = app.getCurrentUser();

		ImMessage message = MessageFactory.createGiftMessage(user.getUid(), bubble.getBid(), user.getGender().shortValue(), user.getNick(), user.getPhoto(), giftInfo.getName(), "0", "0", giftInfo);
		Message2 r = MessageFactory.toDaoMessage(message, (short) 1);
		r.setState(bubble.getState());
		r.setContent(bubble.getContent());
		r.setSendtime(bubble.getSendtime());
		app.getContentDao().insert(r);
		binder.sendMessage(message);
	}

}
