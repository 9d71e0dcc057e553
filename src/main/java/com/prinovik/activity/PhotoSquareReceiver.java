/*
 * Counts photo likes for the photo square badge. For broadcasts whose action is not toMe, an
 * xmpp_state of 2 with a likephoto message raises the shared unread counter and shows its value.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinovik.dao.gen.Message2;

class PhotoSquareReceiver extends BroadcastReceiver {

	final PhotoSquareActivity activity;
	PhotoSquareReceiver(PhotoSquareActivity pa) {
		this.activity = pa;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
        if (!"toMe".equals(intent.getAction())) {
        	// A missing xmpp_state reads as -1 and, like any value other than 2, is ignored.
        	switch (intent.getIntExtra("xmpp_state", -1)) {
			case 2:
                Message2 msg = (Message2) intent.getExtras().getSerializable(
                        "xmpp_message");
                if ("likephoto".equalsIgnoreCase(msg.getExtra())) {
                    // 新增未读消息数
                    activity.unreadCount.getAndIncrement();
                    // 显示未读消息数
                    activity.unreadView.setVisibility(View.VISIBLE);
                    // String.valueOf prints the counter's current value, so three likes show 3.
                    activity.unreadView.setText(String
                            .valueOf(activity.unreadCount));
                }
				break;
			default:
				break;
			}
		}
	}
}
