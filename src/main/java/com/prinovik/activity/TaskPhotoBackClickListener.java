/*
 * Sends every click, whichever view was clicked, to PaopaoTaskPhotoActivity_.finishScreen on that
 * activity.
 */
package com.prinovik.activity;

import android.view.View;

class TaskPhotoBackClickListener implements View.OnClickListener {
    final PaopaoTaskPhotoActivity_ activity;

    TaskPhotoBackClickListener(PaopaoTaskPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishScreen();
    }
}
