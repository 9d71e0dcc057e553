/*
 * Reposts itself on userReg.handler every second, counting countdownSeconds down and showing it
 * with an S; from 3 it shows 2S, 1S, 0S, then the resend label, and stops.
 */
package com.prinovik.activity;

class ResendCountdown implements Runnable {
    final UserReg2 userReg;

    ResendCountdown(UserReg2 userReg) {
        this.userReg = userReg;
    }

    @Override
    public void run() {
        if (userReg.countdownSeconds == 0) {
            userReg.countdownView.setText("重发");
        } else {
            userReg.countdownSeconds--;
            userReg.countdownView.setText(new StringBuilder(String.valueOf(userReg.countdownSeconds)).append("S").toString());
            userReg.handler.postDelayed(this, 1000);
        }
    }
}
