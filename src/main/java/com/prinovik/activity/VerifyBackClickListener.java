/*
 * Click listener that only passes a tap to onBackClick on the verify activity.
 */
package com.prinovik.activity;

import android.view.View;

class VerifyBackClickListener implements View.OnClickListener {
    final UserRegVerifyActivity_ activity;

    VerifyBackClickListener(UserRegVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
