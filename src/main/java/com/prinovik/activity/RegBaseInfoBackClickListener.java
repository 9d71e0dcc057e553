/*
 * Sends every click, whichever view was clicked, to UserRegBaseInfoActivity_.closeScreen.
 */
package com.prinovik.activity;

import android.view.View;

class RegBaseInfoBackClickListener implements View.OnClickListener {
    final UserRegBaseInfoActivity_ activity;

    RegBaseInfoBackClickListener(UserRegBaseInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeScreen();
    }
}
