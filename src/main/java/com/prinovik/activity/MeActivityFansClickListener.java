/*
 * Forwards clicks on the attached view to MeActivity_.onFansClick; the clicked view itself is not
 * passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityFansClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityFansClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFansClick();
    }
}
