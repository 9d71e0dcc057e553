/*
 * Sends every click, whichever view was clicked, to UserRegPhotoActivity_.submitPhoto.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoNextClickListener implements View.OnClickListener {
    final UserRegPhotoActivity_ activity;

    PhotoNextClickListener(UserRegPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPhoto();
    }
}
