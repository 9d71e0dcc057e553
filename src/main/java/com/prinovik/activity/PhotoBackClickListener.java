/*
 * Sends every click, whichever view was clicked, to UserRegPhotoActivity_.onBackClick.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
    final UserRegPhotoActivity_ activity;

    PhotoBackClickListener(UserRegPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
