/*
 * Click handler on the lock screen that calls its forgetView method; the clicked view is ignored
 * and nothing is stored.
 */
package com.prinovik.activity;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
    final LockActivity_ activity;

    ForgetPasswordClickListener(LockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forgetView();
    }
}
