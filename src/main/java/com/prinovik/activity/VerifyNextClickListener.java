/*
 * Click listener that only passes a tap to onNextClick on the verify activity.
 */
package com.prinovik.activity;

import android.view.View;

class VerifyNextClickListener implements View.OnClickListener {
    final UserRegVerifyActivity_ activity;

    VerifyNextClickListener(UserRegVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNextClick();
    }
}
