/*
 * Counts down once per second and shows the remaining seconds on the activity. At zero it stores
 * the remaining time, returns the image info as the result and closes the activity.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

import com.prinovik.android.utils.ActivityNavigator;

class ChatZoomCountdownHandler extends Handler {
final ChatZoomImageActivity activity;

ChatZoomCountdownHandler(ChatZoomImageActivity activity){
	super();
	this.activity = activity;
}
@Override
public void handleMessage(Message msg) {
	activity.secondsLeft--;
	// Example: secondsLeft 3 becomes 2, another message is queued for 1000 ms later, and the text
	// reads 2''. The message that brings it to 0 takes the else branch.
	if (activity.secondsLeft > 0) {
		activity.handler.sendEmptyMessageDelayed(0, 1000);
		activity.countdownText.setText(new StringBuilder().append(activity.secondsLeft).append("''")
				.toString());
	} else {
		activity.imageInfo.setRemainingTime(Integer.valueOf(activity.secondsLeft));
		// -1 is the value of Activity.RESULT_OK.
		ActivityNavigator.setResult(activity, -1, "data", activity.imageInfo);
		activity.finish();
	}
	
}
}
