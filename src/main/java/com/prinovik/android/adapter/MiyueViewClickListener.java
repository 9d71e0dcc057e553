/*
 * Opens MiyueViewActivity_ for a chat message, passing the value of the message's expireTime field
 * as the "mid" extra.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.MiyueViewActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

//点击查看详情
class MiyueViewClickListener implements View.OnClickListener {
	/**
	 * Only its activity is used, as the context that starts the screen.
	 */
	final ChatMessageAdapter2 outer;
	private final Message2 message;

	MiyueViewClickListener(ChatMessageAdapter2 chatMessageAdapter2, Message2 message) {
		outer = chatMessageAdapter2;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.start(outer.activity, MiyueViewActivity_.class, "mid", message.getExpireTime());
	}

}
