/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.closeActivity.
 */
package com.prinovik.activity;

import android.view.View;

class TaskBackClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskBackClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
