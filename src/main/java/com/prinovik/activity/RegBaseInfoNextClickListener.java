/*
 * Sends every click, whichever view was clicked, to UserRegBaseInfoActivity_.submitBaseInfo.
 */
package com.prinovik.activity;

import android.view.View;

class RegBaseInfoNextClickListener implements View.OnClickListener {
    final UserRegBaseInfoActivity_ activity;

    RegBaseInfoNextClickListener(UserRegBaseInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitBaseInfo();
    }
}
