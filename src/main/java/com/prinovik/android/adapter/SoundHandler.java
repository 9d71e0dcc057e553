/*
 * Turns message code 100 into an updateVoiceTime call on the owning adapter, passing arg1, arg2
 * and the Boolean in obj. Messages with other codes, or with a negative arg2, are ignored.
 */
package com.prinovik.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SoundHandler extends Handler {

	final ChatMessageAdapter2 owner;
	SoundHandler(ChatMessageAdapter2 owner){
		this.owner = owner;
	}
	
	 @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
        	// obj must be a non-null Boolean, because unboxing null throws NullPointerException.
        	boolean sender = (Boolean) msg.obj;
            if (msg.arg2 >= 0) {
            	Log.i("tag","688sound...handleMessage");
                owner.updateVoiceTime(msg.arg1, msg.arg2, sender);
            }
        }
     }
}
