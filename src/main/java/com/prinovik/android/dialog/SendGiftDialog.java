/*
 * Both buttons go through one onClick, which tells them apart by id. After yes, the dialog stays
 * up until the server answers, and only GiveCallback closes it. A null response closes it
 * silently. The local gold and the chat message change only after the server reports success.
 * sendGiftMessage is skipped when no service binder was given.
 */
package com.prinovik.android.dialog;

import android.widget.Toast;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftGive;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;
import com.prinovik.message.ImMessage;
import com.prinovik.service.PaopaoService;
import com.squareup.picasso.Picasso;

/**
 * Asks to confirm a gift for another user. On yes the gift is bought through the server; once the
 * server accepts it the gold is taken from the current user, the gift goes to the receiver as a
 * chat message, the handler hears of it and the gift becomes the screen's result under "data".
 */
public class SendGiftDialog extends Dialog implements View.OnClickListener {

	private Activity activity;
	private User user;
	private GiftInfo gift;
	private Handler handler;
	private PaopaoService.LocalBinder binder;
	private MyApplication app;

	public SendGiftDialog(Activity activity, User user, GiftInfo gift, Handler handler, PaopaoService.LocalBinder binder) {
		// Uses a full-screen dialog theme. The content view must be set before findViewById can
		// find the price, picture and buttons.
		super(activity, R.style.Theme_Light_FullScreenDialogAct);
		this.activity = activity;
		this.user = user;
		this.gift = gift;
		this.handler = handler;
		this.binder = binder;
		this.app = (MyApplication) activity.getApplication();
		setContentView(R.layout.paopao_shop_confirm_dialog);
		((TextView) findViewById(R.id.tv_gold)).setText(String.valueOf(gift.getGold()));
		Picasso.with(activity).load("http://upload.app.example/gift/" + gift.getImage())
				.placeholder(R.drawable.pic_default_formizhao).into((ImageView) findViewById(R.id.iv_gift));
		findViewById(R.id.paopao_shop_confirm_dialog_yes).setOnClickListener(this);
		findViewById(R.id.paopao_shop_confirm_dialog_no).setOnClickListener(this);
	}

	public void showDialog() {
		show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.paopao_shop_confirm_dialog_yes) {
			// Sends the receiver's uid and the gift's gid to the server. No local state changes
			// until the callback runs.
			new ApiClient().giveGift(user.getUid().longValue(), gift.getGid(), new GiveCallback());
		} else {
			// The only other view wired here is the no button, which just closes the dialog.
			dismiss();
		}
	}

	/**
	 * Builds the gift message from the current user to the receiver and turns it into a record
	 * with flag 1. The record's gender, nick and photo are overwritten with the receiver's. The
	 * record is stored locally and the message is then sent through the service binder.
	 */
	void sendGiftMessage() {
		User currentUser = app.getCurrentUser();
		ImMessage message = MessageFactory.newGiftMessage(currentUser.getUid().longValue(),
				user.getUid().longValue(), currentUser.getGender().shortValue(),
				currentUser.getNick(), currentUser.getPhoto(), gift.getName(), "0", "0", gift);
		Message2 record = MessageFactory.toRecord(message, (short) 1);
		// A null receiver gender stays null instead of failing on unboxing.
		record.setGender(user.getGender() == null ? null : Short.valueOf(user.getGender().shortValue()));
		record.setNick(user.getNick());
		record.setPhoto(user.getPhoto());
		// Saved before sending, so the record stays in the local store even if the send throws.
		app.getContentDao().saveMessage(record);
		binder.sendMessage(message);
	}

	class GiveCallback extends ResponseCallback {
		@Override
		public void onResponse(Object result) {
			// Dismissed first, so every path below, including a refused or null response, leaves
			// the dialog closed.
			dismiss();
			ApiJsonResponseGiftGive response = (ApiJsonResponseGiftGive) result;
			if (response == null) {
				return;
			}
			if (!"success".equalsIgnoreCase(response.getStatus())) {
				ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
				return;
			}
			User currentUser = app.getCurrentUser();
			// Gold is lowered locally by the gift's price rather than reloaded: 500 gold less a
			// 120-gold gift leaves 380.
			currentUser.setGold(Long.valueOf(currentUser.getGold().longValue() - gift.getGold()));
			if (binder != null) {
				sendGiftMessage();
			}
			handler.sendEmptyMessage(0);
			// ActivityNavigator stores the gift as Parcelable, Serializable or text, whichever
			// fits first. The activity is not finished here.
			ActivityNavigator.setResult(activity, Activity.RESULT_OK, "data", gift);
		}
	}
}
