/*
 * Forwards clicks on the attached view to MeActivity_.onMoreListClick; the clicked view itself is
 * not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityMoreListClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityMoreListClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMoreListClick();
    }
}
