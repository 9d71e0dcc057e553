/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openMeTab.
 */
package com.prinovik.activity;

import android.view.View;

class TaskDetailClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskDetailClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMeTab();
    }
}
