/*
 * Once-a-second countdown on the code button, driven by the owner's tabIndex field.
 */
package com.prinovik.activity;

class UserRegCountdownRunnable implements Runnable {
    final UserReg1 owner;
    
    UserRegCountdownRunnable(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // At zero the fixed label is set and the runnable stops reposting. Otherwise, for example,
        // 60 becomes 59 and is shown as 59S, and the runnable runs again after 1000 ms.
        if (owner.tabIndex == 0) {
            owner.getCodeButton.setText("\u91cd\u53d1");
        } else {
            owner.tabIndex--;
            owner.getCodeButton.setText(owner.tabIndex + "S");
            owner.handler.postDelayed(this, 1000);
        }
    }
}
