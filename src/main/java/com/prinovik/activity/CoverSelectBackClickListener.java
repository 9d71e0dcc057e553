/*
 * Back button handler that calls the cover-selection screen's close method and keeps no state of
 * its own.
 */
package com.prinovik.activity;

import android.view.View;

class CoverSelectBackClickListener implements View.OnClickListener {
    final MeCoverChangeSelectActivity_ activity;

    CoverSelectBackClickListener(MeCoverChangeSelectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
