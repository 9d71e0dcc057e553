/*
 * Click handler that calls scrollRight on the Cui screen, ignoring which view was pressed.
 */
package com.prinovik.activity;

import android.view.View;

class CuiArrowRightClickListener implements View.OnClickListener {
    final PaopaoCuiActivity_ activity;

    CuiArrowRightClickListener(PaopaoCuiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollRight();
    }
}
