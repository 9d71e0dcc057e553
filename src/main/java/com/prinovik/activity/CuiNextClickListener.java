/*
 * Next button handler that calls submit on the Cui screen; the pressed view is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class CuiNextClickListener implements View.OnClickListener {
    final PaopaoCuiActivity_ activity;

    CuiNextClickListener(PaopaoCuiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
