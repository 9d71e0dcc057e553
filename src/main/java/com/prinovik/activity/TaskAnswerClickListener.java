/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openAnswerTask.
 */
package com.prinovik.activity;

import android.view.View;

class TaskAnswerClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskAnswerClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAnswerTask();
    }
}
