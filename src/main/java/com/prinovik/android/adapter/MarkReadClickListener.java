/*
 * Hides the clicked view, then broadcasts an intent whose action is MainActivity's class name,
 * with xmpp_state 5. The extras hold the message converted by MessageFactory with the adapter's
 * current user, and its id under "mid". setPackage limits delivery to this app's own package.
 */
package com.prinovik.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinovik.activity.MainActivity;
import com.prinovik.message.MessageFactory;
import com.prinovik.dao.gen.Message2;

class MarkReadClickListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final Message2 message;

	MarkReadClickListener(ChatMessageAdapter2 adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		Intent intent = new Intent(MainActivity.class.getName());
		Bundle bundle = new Bundle();
		intent.putExtra("xmpp_state", 5);
		bundle.putSerializable("xmpp_message", MessageFactory
				.fromRecord(message, this.adapter.currentUser));
		bundle.putLong("mid", message.getId());
		intent.putExtras(bundle);
		intent.setPackage(this.adapter.activity.getPackageName());
		// 发送通知，在mainActivity中处理
		this.adapter.activity.sendBroadcast(intent);
	}
}
