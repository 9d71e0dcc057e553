/*
 * Click handler that opens the Cui screen's time picker through showTimePicker, ignoring the
 * pressed view.
 */
package com.prinovik.activity;

import android.view.View;

class CuiSelectTimeClickListener implements View.OnClickListener {
    final PaopaoCuiActivity_ activity;

    CuiSelectTimeClickListener(PaopaoCuiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTimePicker();
    }
}
