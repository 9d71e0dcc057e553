/*
 * Sends every click, whichever view was clicked, to PaopaoTaskDetailInfoActivity_.closeActivity to
 * close that screen.
 */
package com.prinovik.activity;

import android.view.View;

class TaskDetailInfoBackClickListener implements View.OnClickListener {
    final PaopaoTaskDetailInfoActivity_ activity;

    TaskDetailInfoBackClickListener(PaopaoTaskDetailInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
