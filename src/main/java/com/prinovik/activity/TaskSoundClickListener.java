/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openSoundTask.
 */
package com.prinovik.activity;

import android.view.View;

class TaskSoundClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskSoundClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSoundTask();
    }
}
