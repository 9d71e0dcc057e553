/*
 * On click, logs the position captured at creation, then opens ChatZoomImageActivity_ for a result
 * with request code 4001, passing the message under "data". Unlike ZoomImageClickListener, it
 * doesn't check the message's count first.
 */
package com.prinovik.android.adapter;

import android.util.Log;
import android.view.View;

import com.prinovik.activity.ChatZoomImageActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

class ZoomLogClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final int position;
	private final Message2 message;

	ZoomLogClickListener(ChatMessageAdapter2 adapter, int position,
			Message2 message) {
		this.adapter = adapter;
		this.position = position;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Log.i("tag", "Meonclick..." + this.position);
		ActivityNavigator.startForResult(adapter.activity,
				ChatZoomImageActivity_.class, 4001,
				"data", this.message);
	}
}
