/*
 * Sends every click, whichever view was clicked, to PaopaoTaskPhotoActivity_.openMainPhotoTab on
 * that activity.
 */
package com.prinovik.activity;

import android.view.View;

class TaskPhotoNextClickListener implements View.OnClickListener {
    final PaopaoTaskPhotoActivity_ activity;

    TaskPhotoNextClickListener(PaopaoTaskPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMainPhotoTab();
    }
}
