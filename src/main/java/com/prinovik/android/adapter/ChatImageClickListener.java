/*
 * Opens the zoomed image screen for a chat message, started for a result with request code 4001
 * and the message under the "data" extra.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.ChatZoomImageActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

//点击放大看大图
class ChatImageClickListener implements View.OnClickListener {
	/**
	 * Its activity launches the zoom screen and so receives the result for request code 4001.
	 */
	final ChatMessageAdapter2 outer;
	private final Message2 message;

	ChatImageClickListener(ChatMessageAdapter2 chatMessageAdapter2, Message2 message) {
		outer = chatMessageAdapter2;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.startForResult(outer.activity, ChatZoomImageActivity_.class,
				4001, "data", message);
	}

}
