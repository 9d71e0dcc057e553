/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openTodayTask.
 */
package com.prinovik.activity;

import android.view.View;

class TaskTodayClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskTodayClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTodayTask();
    }
}
