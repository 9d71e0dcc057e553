/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openBindAccount.
 */
package com.prinovik.activity;

import android.view.View;

class TaskBindClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskBindClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openBindAccount();
    }
}
