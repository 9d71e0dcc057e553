/*
 * Back button handler that calls onBack on the Cui screen; the pressed view is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class CuiBackClickListener implements View.OnClickListener {
    final PaopaoCuiActivity_ activity;

    CuiBackClickListener(PaopaoCuiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBack();
    }
}
