/*
 * Sends every click, whichever view was clicked, to UserRegPhotoActivity_.onCameraClick.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoCameraClickListener implements View.OnClickListener {
    final UserRegPhotoActivity_ activity;

    PhotoCameraClickListener(UserRegPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCameraClick();
    }
}
