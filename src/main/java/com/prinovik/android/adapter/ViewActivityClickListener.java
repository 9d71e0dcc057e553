/*
 * On click, opens MiyueViewActivity_ and passes the message's expireTime value under the key
 * "mid".
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.MiyueViewActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

class ViewActivityClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final Message2 message;
	
	ViewActivityClickListener(ChatMessageAdapter2 adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.start(adapter.activity,
				MiyueViewActivity_.class, "mid", this.message.getExpireTime());
	}

}
