/*
 * Calls MeActivity_.openPhotoChooser whenever the attached view is clicked; the clicked view
 * itself is not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityPhotoClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityPhotoClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPhotoChooser();
    }
}
