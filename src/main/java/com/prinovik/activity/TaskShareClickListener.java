/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openShareTask.
 */
package com.prinovik.activity;

import android.view.View;

class TaskShareClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskShareClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openShareTask();
    }
}
