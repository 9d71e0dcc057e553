/*
 * Forwards clicks on the attached view to MeActivity_.onActionClick; the clicked view itself is
 * not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityActionClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityActionClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick();
    }
}
