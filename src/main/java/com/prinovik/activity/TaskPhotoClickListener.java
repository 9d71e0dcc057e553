/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openPhotoTask.
 */
package com.prinovik.activity;

import android.view.View;

class TaskPhotoClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskPhotoClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPhotoTask();
    }
}
