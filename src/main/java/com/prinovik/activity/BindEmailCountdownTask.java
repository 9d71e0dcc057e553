/*
 * Ticks the email resend countdown once per second on the activity's handler, writing the
 * remaining seconds into sendCodeView.
 */
package com.prinovik.activity;

class BindEmailCountdownTask implements Runnable {
	final MeSettingAccountBindEmailActivity activity;

	BindEmailCountdownTask(MeSettingAccountBindEmailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Starting from 60, the view shows 59S, 58S and so on down to 0S. The tick after 0S shows
		// the resend label and stops reposting.
		if (activity.countdown == 0) {
			activity.sendCodeView.setText("重发");
		} else {
			activity.countdown--;
			activity.sendCodeView.setText(activity.countdown + "S");
			activity.handler.postDelayed(this, 1000);
		}
	}
}
