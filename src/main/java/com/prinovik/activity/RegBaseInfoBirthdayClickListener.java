/*
 * Sends every click, whichever view was clicked, to UserRegBaseInfoActivity_.showBirthdayPicker to
 * open the picker.
 */
package com.prinovik.activity;

import android.view.View;

class RegBaseInfoBirthdayClickListener implements View.OnClickListener {
    final UserRegBaseInfoActivity_ activity;

    RegBaseInfoBirthdayClickListener(UserRegBaseInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBirthdayPicker();
    }
}
