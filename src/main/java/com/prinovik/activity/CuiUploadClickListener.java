/*
 * Upload button handler that calls pickPhoto on the Cui screen, ignoring which view was pressed.
 */
package com.prinovik.activity;

import android.view.View;

class CuiUploadClickListener implements View.OnClickListener {
    final PaopaoCuiActivity_ activity;

    CuiUploadClickListener(PaopaoCuiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickPhoto();
    }
}
