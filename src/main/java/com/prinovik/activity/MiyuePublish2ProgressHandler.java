/*
 * Writes a gold amount to the joined-gold label on the handler's thread.
 * MiyuePublish2SeekBarListener sends the amount as a float in the message bundle under the shared
 * key "key".
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

class MiyuePublish2ProgressHandler extends Handler {
	final MiyuePublish2Activity activity;
	MiyuePublish2ProgressHandler(MiyuePublish2Activity miyuePublish2Activity) {
		activity = miyuePublish2Activity;
	}

    @Override
    public void handleMessage(Message msg) {
      Float value = msg.getData().getFloat("key");
      // intValue drops the fraction, and the lines below then trim the result to a multiple of 5.
      // For example, 47.8 becomes 47, and 47 % 5 = 2 gives 45.
      int gold = value.intValue();
      // round down to a multiple of 5
      int tail1 = gold % 5;
      gold = gold - tail1;
      activity.joinedGoldText.setText(gold + "");
    }
}
