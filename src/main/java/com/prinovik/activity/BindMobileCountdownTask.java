/*
 * Runs the mobile resend countdown once per second on the activity's handler, writing the
 * remaining seconds into mobileVerifyText.
 */
package com.prinovik.activity;

class BindMobileCountdownTask implements Runnable {
	final MeSettingAccountBindMobileActivity activity;

	BindMobileCountdownTask(MeSettingAccountBindMobileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// At zero the task stops reposting, so the resend label stays until retryCount is set
		// again.
		if (activity.retryCount == 0) {
			activity.mobileVerifyText.setText("重发");
		} else {
			activity.retryCount--;
			activity.mobileVerifyText.setText(activity.retryCount + "S");
			activity.handler.postDelayed(this, 1000);
		}
	}
}
