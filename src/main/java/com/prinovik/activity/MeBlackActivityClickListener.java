/*
 * Calls MeBlackActivity_.goBack whenever the attached view is clicked; that is its only action,
 * and the view is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class MeBlackActivityClickListener implements View.OnClickListener {
    final MeBlackActivity_ activity; 
    
    MeBlackActivityClickListener(MeBlackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
