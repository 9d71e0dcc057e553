/*
 * Click listener that only passes a tap to onResendClick on the verify activity it was built with.
 */
package com.prinovik.activity;

import android.view.View;

class VerifyResendClickListener implements View.OnClickListener {
    final UserRegVerifyActivity_ activity;

    VerifyResendClickListener(UserRegVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onResendClick();
    }
}
