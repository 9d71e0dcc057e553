/*
 * Sends every click, whichever view was clicked, to UserRegPhotoActivity_.openAlbum.
 */
package com.prinovik.activity;

import android.view.View;

class PhotoAlbumClickListener implements View.OnClickListener {
    final UserRegPhotoActivity_ activity;

    PhotoAlbumClickListener(UserRegPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAlbum();
    }
}
