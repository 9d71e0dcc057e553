/*
 * On click, sends the number held in the clicked view's tag to ApiClient.shieldBubble. The reply
 * goes to a ResendResponseCallback that points back to this listener.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.request.ApiClient;

class ResendClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;

	ResendClickListener(ChatMessageAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 重发消息
		(new ApiClient()).shieldBubble(Long.valueOf(v.getTag().toString()),
				new ResendResponseCallback(this));
	}

}
