/*
 * Sends each click to otherLoginView on the stored LockActivity_; which view was clicked does not
 * matter.
 */
package com.prinovik.activity;

import android.view.View;

class OtherLoginClickListener implements View.OnClickListener {
    final LockActivity_ activity;

    OtherLoginClickListener(LockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.otherLoginView();
    }
}
