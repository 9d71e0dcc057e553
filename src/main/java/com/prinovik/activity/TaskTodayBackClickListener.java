/*
 * Sends every click, whichever view was clicked, to PaopaoTaskTodayActivity_.closeScreen on that
 * activity.
 */
package com.prinovik.activity;

import android.view.View;

class TaskTodayBackClickListener implements View.OnClickListener {
    final PaopaoTaskTodayActivity_ activity;

    TaskTodayBackClickListener(PaopaoTaskTodayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeScreen();
    }
}
