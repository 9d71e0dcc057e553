/*
 * On click, opens ChatZoomImageActivity_ for a result with request code 4001, passing the message
 * under "data". The activity starts only when the message's count is above zero.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.ChatZoomImageActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

class ZoomImageClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final Message2 message;

	ZoomImageClickListener(ChatMessageAdapter2 adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// With a count of 0 or below, the click does nothing.
		if(message.getCount() > 0){
		ActivityNavigator.startForResult(adapter.activity,
				ChatZoomImageActivity_.class, 4001,
				"data", this.message);
	}
	}

}
