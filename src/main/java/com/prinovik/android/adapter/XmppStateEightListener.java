/*
 * On click, broadcasts an intent whose action is MainActivity's class name, with xmpp_state 8 and
 * the raw message serialized under "xmpp_message". setPackage keeps delivery inside this app.
 * Unlike MarkReadClickListener, it sends the message without converting it.
 */
package com.prinovik.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinovik.activity.MainActivity;
import com.prinovik.dao.gen.Message2;

class XmppStateEightListener implements View.OnClickListener {

	final ChatMessageAdapter2 adapter;
	private final Message2 message;

	XmppStateEightListener(ChatMessageAdapter2 adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MainActivity.class.getName());
		Bundle bundle = new Bundle();
		intent.putExtra("xmpp_state", 8);
		bundle.putSerializable("xmpp_message", message);
		intent.putExtras(bundle);
		intent.setPackage(this.adapter.activity.getPackageName());
		// 发送通知，在mainActivity中处理
		this.adapter.activity.sendBroadcast(intent);
	}
}
