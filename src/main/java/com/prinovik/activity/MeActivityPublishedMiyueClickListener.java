/*
 * Forwards clicks on the attached view to MeActivity_.onPublishedMiyueClick; the clicked view
 * itself is not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityPublishedMiyueClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityPublishedMiyueClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPublishedMiyueClick();
    }
}
