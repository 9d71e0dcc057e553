/*
 * Click handler that calls the cover-selection screen's pickPaopaoCover; the clicked view is
 * ignored and nothing else happens.
 */
package com.prinovik.activity;

import android.view.View;

class CoverPaopaoClickListener implements View.OnClickListener {
    final MeCoverChangeSelectActivity_ activity;

    CoverPaopaoClickListener(MeCoverChangeSelectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickPaopaoCover();
    }
}
