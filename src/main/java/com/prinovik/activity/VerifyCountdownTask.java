/*
 * Tick of the resend countdown. It runs on the activity's handler and shares the activity's
 * countdownSeconds counter and countdownText label.
 */
package com.prinovik.activity;

class VerifyCountdownTask implements Runnable {
    final UserRegVerifyActivity activity;

    VerifyCountdownTask(UserRegVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stops rescheduling at zero and shows the resend label; each other tick reposts itself
        // one second later.
        if (activity.countdownSeconds == 0) {
            activity.countdownText.setText("重发");
        } else {
            // The counter drops before it is shown. From 60, the first tick shows 59S. The tick
            // that reaches 0 shows 0S and reposts once more, and that last run shows the label.
            activity.countdownSeconds--;
            activity.countdownText.setText(activity.countdownSeconds + "S");
            activity.handler.postDelayed(this, 1000);
        }
    }
}
