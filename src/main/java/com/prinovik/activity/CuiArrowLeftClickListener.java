/*
 * Click handler that calls scrollLeft on the Cui screen, ignoring which view was pressed.
 */
package com.prinovik.activity;

import android.view.View;

class CuiArrowLeftClickListener implements View.OnClickListener {
    final PaopaoCuiActivity_ activity;

    CuiArrowLeftClickListener(PaopaoCuiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollLeft();
    }
}
