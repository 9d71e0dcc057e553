/*
 * Sends every click, whichever view was clicked, to UserRegPhotoActivity_.openCamera.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoHeadClickListener implements View.OnClickListener {
    final UserRegPhotoActivity_ activity;

    PhotoHeadClickListener(UserRegPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCamera();
    }
}
