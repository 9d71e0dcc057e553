/*
 * Sends every click, whichever view was clicked, to PaopaoTaskActivity_.openCharge.
 */
package com.prinovik.activity;

import android.view.View;

class TaskChargeClickListener implements View.OnClickListener {
    final PaopaoTaskActivity_ activity;

    TaskChargeClickListener(PaopaoTaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCharge();
    }
}
