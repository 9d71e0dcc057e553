/*
 * Calls MeFaceVerifyActivity_.goBack whenever the attached view is clicked; that is its only
 * action, and the view is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class MeFaceVerifyClickListener implements View.OnClickListener {
    final MeFaceVerifyActivity_ activity; 
    
    MeFaceVerifyClickListener(MeFaceVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
